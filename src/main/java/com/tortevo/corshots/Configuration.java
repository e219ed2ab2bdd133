/*
 * Mutable static settings shared across the app: guest login credentials, debug and low-memory
 * switches, and the cache size and retention limits.
 */
package com.tortevo.corshots;

public class Configuration {
	
	final static public String kGuestUser = "guest@service.example";
	final static public String kGuestPassword = "GUEST_PASSWORD";
	
	static public boolean DEBUG = false;
	
	static public boolean testLowMemory = false;

	/*
	 * Cache configuration.
	 */
	
	static public long CACHE_SIZE = 100 * 1024 * 1024; // 100MB
	/**
	 * Multiplied as int and then widened to long: 168 × 3,600,000 gives 604,800,000 milliseconds,
	 * which fits within int range.
	 */
	static public long CACHE_PERIOD = 168 * 60 * 60 * 1000; // 168 hours
}
