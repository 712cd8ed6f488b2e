package com.teltario.socialnetwork;

import com.teltario.socialnetwork.model.Version;

import java.util.HashMap;

/**
 * The SDK versions by version code, and which service versions each one can talk to.
 */
public class VersionControlManager {

	/**
	 * Version 4 is this SDK (SocialNetworkManager.VERSION_OBJECT); its compatible codes are the
	 * service versions it accepts in the bind handshake.
	 */
	public static final HashMap<Integer, Version> VERSION_MAP = new HashMap<Integer, Version>();

	static {
		// This is the only entry, so client 4 accepts service 4 alone.
		VERSION_MAP.put(4, new Version(4, "4", new int[] {4}));
	}

	/**
	 * True when the client version is known and lists the service's version code as compatible.
	 */
	public static boolean isVersionCompatible(int clientVersionCode, int serviceVersionCode) {
		Version client = VERSION_MAP.get(clientVersionCode);
		// An unknown client code, or one with no compatible list, counts as incompatible instead
		// of throwing.
		if (client == null || client.mCompatibleVersion == null) {
			return false;
		}
		for (int code : client.mCompatibleVersion) {
			if (code == serviceVersionCode) {
				return true;
			}
		}
		return false;
	}
}
