package com.seltevia.wowtour;

public final class TitleBarAttrs {
	public static final int[] titleContainer = R.styleable.titleContainer;
}
