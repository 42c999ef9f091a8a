// Stand-in for Forge's event base class (Forge is not served here).
package net.minecraftforge.eventbus.api;

public class Event {
}
