/*
 * Groups one Scenery, one Landscape and one Photo under a single itinerary entry, each an
 * independent reference that stays null until its setter runs.
 */
package com.seltevia.wowtour.model;

public class Itinerary {

	private Scenery spot;
	private Landscape landscape;
	private Photo photo;

	public Scenery getSpot() {
		return spot;
	}

	public void setSpot(Scenery spot) {
		this.spot = spot;
	}

	public Landscape getLandscape() {
		return landscape;
	}

	public void setLandscape(Landscape landscape) {
		this.landscape = landscape;
	}

	public Photo getPhoto() {
		return photo;
	}

	public void setPhoto(Photo photo) {
		this.photo = photo;
	}
}
