/*
 * Carries no data; posting its type is the whole message.
 */
package com.meldemex.ymj.event;

public class AddressEvent {
}
