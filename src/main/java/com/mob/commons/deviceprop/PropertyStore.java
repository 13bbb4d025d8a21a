/*
 * Reads three device values from content providers and keeps them current. getValue builds a URI
 * for one of the three INDEX_ constants and reads the "value" column of the first row. After each
 * read, successful or not, it registers one ContentObserver for that URI. A later change
 * notification comes back through onValueChanged, which reads the value again and passes it to
 * updateBase, updateSba or updateU. buildInfo reads all three, and isEnabled checks a system
 * property through reflection.
 */
package com.mob.commons.deviceprop;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 通过系统内容提供者读取设备信息，并监听其变化
 */
public class PropertyStore extends InfoSource {

	/**
	 * Each observer holds the index it watches, so one shared callback knows which value to
	 * reread. It is built with no Handler, so onChange is not posted to any particular looper
	 * thread.
	 */
	private static class ValueObserver extends ContentObserver {
		public int type;
		public PropertyStore store;

		public ValueObserver(PropertyStore store, int type)
		{
			super(null);
			this.type = type;
			this.store = store;
		}

		@Override
		public void onChange(boolean selfChange)
		{
			if (store != null) {
				store.onValueChanged(selfChange, type);
			}
		}

	}

	/**
	 * These indexes choose the URI in buildUri, the observer in registerObserver and the update
	 * call in onValueChanged. buildUri returns null for any other value.
	 */
	private static final int INDEX_BASE = 0;
	private static final int INDEX_U = 1;
	private static final int INDEX_SBA = 2;

	public ValueObserver baseObserver;
	public ValueObserver sbaObserver;
	public ValueObserver uObserver;
	public String appKey;

	public PropertyStore(Context context)
	{
		super(context);
		baseObserver = null;
		uObserver = null;
		sbaObserver = null;
		appKey = "YOUR_APP_ID";

	}


	/**
	 * For index 0 the URI is the table entry alone. Indexes 1 and 2 append appKey, so appKey must
	 * be set before the first read, because the observer keeps the URI it registered with.
	 */
	private String buildUri(int type) {
		switch(type)
		{
			case INDEX_BASE:
				return com.mob.commons.StringTable.get(95);
			case INDEX_U:
				return com.mob.commons.StringTable.get(96) + appKey;
			case INDEX_SBA:
				return com.mob.commons.StringTable.get(97) + appKey;
			default:
				return null;
		}
	}

	@Override
	public InfoResult buildInfo() {
		InfoResult ret = new InfoResult();
		ret.base = getValue(INDEX_BASE);
		ret.u = getValue(INDEX_U);
		ret.sba = getValue(INDEX_SBA);

		// isEmpty covers both null (no row, or a failed query) and an empty string, and either
		// case falls back to fallbackSba.
		if (TextUtils.isEmpty(ret.sba)) {
			ret.sba = fallbackSba();
		}
		return ret;
	}

	@Override
	public synchronized boolean isEnabled() {
		// Returns true only when the property is exactly "1". A missing property or a reflection
		// failure yields the default "0", which gives false.
		return "1".equals(readSystemProperty(com.mob.commons.StringTable.get(94), "0"));
	}

	private String readSystemProperty(String name, String def) {
		try {
			// SystemProperties is reached by reflection. Any failure is reported and def is
			// returned.
			Class<?> properties = Class.forName("android.os.SystemProperties");
			Method get = properties.getMethod("get", String.class, String.class);
			return (String) get.invoke(properties, name, def);
		} catch(Throwable t) {
			ErrorReporter.getInstance().report(t);
		}
		return def;
	}

	public String getValue(int type) {
		String uri = buildUri(type);
		if (uri == null) {
			return null;
		}

		String value = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);

			// The break means only the first row is read, and value stays null when the cursor is
			// null or empty.
			while (cursor != null && cursor.moveToNext()) {
				value = cursor.getString(cursor.getColumnIndex("value"));
				break;
			}

		} catch(Throwable t) {
			ErrorReporter.getInstance().report(t);
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Throwable t) {}
			}

			// 读取后开始监听该值的变化
			try {
				// This runs in finally, so even a failed query starts observation. The null checks
				// in registerObserver keep repeat reads from registering twice.
				registerObserver(type);
			} catch(Throwable t) {}
		}
		return value;

	}

	private void registerObserver(int type) {
		switch(type)
		{
			case INDEX_BASE:
				if (baseObserver == null) {
					baseObserver = new ValueObserver(this, INDEX_BASE);
					// Only the base URI is observed with notifyForDescendants true; the other two
					// watch their exact URI only.
					context.getContentResolver().registerContentObserver(Uri.parse(buildUri(INDEX_BASE)), true, baseObserver);
				}
				break;
			case INDEX_SBA:
				if (sbaObserver == null) {
					sbaObserver = new ValueObserver(this, INDEX_SBA);
					context.getContentResolver().registerContentObserver(Uri.parse(buildUri(INDEX_SBA)), false, sbaObserver);
				}
				break;
			case INDEX_U:
				if (uObserver == null) {
					uObserver = new ValueObserver(this, INDEX_U);
					context.getContentResolver().registerContentObserver(Uri.parse(buildUri(INDEX_U)), false, uObserver);
				}
		}
	}

	/**
	 * selfChange is ignored. Every failure, including one from the update methods, is swallowed
	 * here.
	 */
	private void onValueChanged(boolean selfChange, int type) {
		try {
			String value = getValue(type);
			switch(type) {
				case INDEX_BASE:
					updateBase(value);
					break;
				case INDEX_SBA:
					updateSba(value);
					break;
				case INDEX_U:
					updateU(value);

			}
		} catch(Throwable t) {}
	}
}
