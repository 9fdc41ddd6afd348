/*
 * Border kinds keying Main.BORDERS; onEnable fills only STOP and WARN.
 */
package me.jr.net.border;

public enum BorderType {
    
    WARN,
    STOP,
    SHRINK;
    
}
