package com.brarirex.hqg;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
