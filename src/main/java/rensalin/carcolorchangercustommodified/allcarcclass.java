/*
 * Holds six string fields describing one car, each with a getter and a setter. carmodeladapter
 * uses name as the row title and icon as the address Picasso loads. It passes the whole object to
 * AllCarsActivity.adapt when the row is tapped.
 */
package rensalin.carcolorchangercustommodified;

public class allcarcclass {
    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getTank() {
        return tank;
    }

    public void setTank(String tank) {
        this.tank = tank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getWheel() {
        return wheel;
    }

    public void setWheel(String wheel) {
        this.wheel = wheel;
    }

    /**
     * The fields are package-private as well as exposed through getters; carmodeladapter reads
     * name and icon directly.
     */
    String demo;
    String tank;
    String name;
    String icon;
    String center;
    String wheel;

    /**
     * All six parameters are Strings, so a call that swaps two of them still compiles but stores
     * the values in the wrong fields. Arguments must follow the order demo, tank, name, icon,
     * center, wheel.
     */
    public allcarcclass(String demo, String tank, String name, String icon, String center, String wheel) {
        this.demo = demo;
        this.tank = tank;
        this.name = name;
        this.icon = icon;
        this.center = center;
        this.wheel = wheel;
    }
}
