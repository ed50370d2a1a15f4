/*
 * Empty marker that nativeBack posts on the default EventBus.
 */
package com.meldemex.ymj.event;

public class FinishEvent {
}
