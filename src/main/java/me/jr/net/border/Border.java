/*
 * Holds a border's centre x and z and its radius, and only the radius can be read back.
 */
package me.jr.net.border;

public class Border {

    private final double x;
    private final double z;
    private final double radius;

    public Border(double x, double z, double radius) {
        this.x = x;
        this.z = z;
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }
}
