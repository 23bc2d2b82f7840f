package app.util2;

import android.content.Context;

import provider.IdentifierProvider;

public class ContextLookup {
	public static String getIdentifier(Context context) {
		// Returns whatever IdentifierProvider gives for this context, with no check or caching.
		String identifier = IdentifierProvider.getIdentifier(context);
		return identifier;
	}
}
