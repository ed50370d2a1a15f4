/*
 * Empty marker type; it carries no data, only its type.
 */
package com.meldemex.ymj.event;

public class FinishConfirmEvent {
}
