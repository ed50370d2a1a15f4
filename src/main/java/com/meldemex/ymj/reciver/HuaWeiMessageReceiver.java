/*
 * Declares an empty class with no members.
 */
package com.meldemex.ymj.reciver;

public class HuaWeiMessageReceiver {
}
