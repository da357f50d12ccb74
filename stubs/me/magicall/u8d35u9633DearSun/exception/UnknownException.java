/*
 * Stand-in: the library that holds this exception is not to be had, so this plain unchecked
 * exception takes its place for the states that throw it.
 */
package me.magicall.u8d35u9633DearSun.exception;

public class UnknownException extends RuntimeException {
}
