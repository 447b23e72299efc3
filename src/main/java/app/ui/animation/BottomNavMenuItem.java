/*
 * Immutable value holding three int ids for a navigation item: its icon, its animated icon and its
 * destination. Equality and hashing use all three fields.
 */
package app.ui.animation;

/**
 * Represents information for a bottom navigation menu item:
 * its icon, its animated icon and its destination id.
 */
public final class BottomNavMenuItem {
    public final int icon;
    public final int avdIcon;
    public final int destinationId;

    public BottomNavMenuItem(int icon, int avdIcon, int destinationId) {
        this.icon = icon;
        this.avdIcon = avdIcon;
        this.destinationId = destinationId;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomNavMenuItem)) {
            return false;
        }
        BottomNavMenuItem bottomNavMenuItem = (BottomNavMenuItem) obj;
        // Two items are equal only when all three ints match. Null or an object of another type
        // never matches.
        return this.icon == bottomNavMenuItem.icon && this.avdIcon == bottomNavMenuItem.avdIcon && this.destinationId == bottomNavMenuItem.destinationId;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31. For example, icon 1, avdIcon 2 and destinationId
        // 3 give (1*31+2)*31+3 = 1026; large values wrap around on int overflow.
        return (((this.icon * 31) + this.avdIcon) * 31) + this.destinationId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TbnMenuItem(icon=");
        sb.append(this.icon);
        sb.append(", avdIcon=");
        sb.append(this.avdIcon);
        sb.append(", destinationId=");
        sb.append(this.destinationId);
        sb.append(')');
        return sb.toString();
    }
}
