/*
 * Region record whose three string fields are public and mutable, with no accessors.
 */
package com.seltevia.wowtour.model;

public class Region {

	public String summary;
	public String title;
	public String code;
}
