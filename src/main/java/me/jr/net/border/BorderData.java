package me.jr.net.border;

import me.jr.net.Main;
import me.jr.net.util.Util;

import org.bukkit.Location;

public class BorderData {
    
    /**
     * For STOP, returns true when inside the radius. For WARN, returns true only in the ring
     * between the WARN and STOP radii, e.g. distance 495 with radii 490 and 500. Any other type
     * gives false.
     */
    public static boolean inBorder(Location c, BorderType t){
        if(t == BorderType.STOP) return inBorderCheck(c, BorderType.STOP);
        else if(t == BorderType.WARN) { //If not stop
            if(inBorderCheck(c, BorderType.WARN)) { //return if the player is inside warn
                return false;
            } else if(inBorderCheck(c, BorderType.STOP)) { //If the player is inside stop then return true
                return true;
            } else return false; //Else return false
        }
        return false;
    }
    
    private static boolean inBorderCheck(Location l, BorderType t) {
        // A type with no border stored counts as inside.
        if(!Main.BORDERS.containsKey(t)) return true;
        
	    // The centre takes the location's own Y, so only horizontal distance from spawn counts.
	    Location l1 = new Location(l.getWorld(), 
	            Util.getSpawnX(), l.getY(),
	            Util.getSpawnZ());
	    
			if (l1.distance(l) > Main.BORDERS.get(t).getRadius()) {
		        return false;
		    }
	    return true;
    }
}
