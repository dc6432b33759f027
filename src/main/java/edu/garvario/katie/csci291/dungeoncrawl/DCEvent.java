/*
 * Pairs an event message with whether the game goes on after it happens.
 */
package edu.garvario.katie.csci291.dungeoncrawl;

public class DCEvent {

	public String desc;
	public boolean cont;
	
	public DCEvent(String description, boolean cont) {
		this.desc = description;
		this.cont = cont;
	}
}
