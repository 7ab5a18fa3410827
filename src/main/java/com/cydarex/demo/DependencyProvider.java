/*
 * Builds the droidparts dependency provider on the given context and returns null when asked for a
 * database open helper.
 */
package com.cydarex.demo;

import android.content.Context;

import org.droidparts.AbstractDependencyProvider;
import org.droidparts.persist.sql.AbstractDBOpenHelper;

public class DependencyProvider extends AbstractDependencyProvider {

	public DependencyProvider(Context context) {
		super(context);
	}

	@Override
	public AbstractDBOpenHelper getDBOpenHelper() {
		return null;
	}

}
