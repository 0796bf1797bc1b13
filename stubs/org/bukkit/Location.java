// Stand-in of the Bukkit server: a place in a world, which the stand-in has none of.
package org.bukkit;

public class Location{
}
