/*
 * Static map from asset path to TextureRegion, backed by an LRUCache held in a public field that
 * allocate can replace.
 */
package com.quavano.android.andengine.entity.factory;

import java.util.Map;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * TextureRegion 缓存
 *
 */
public final class TextureRegionCache 
{
	
	/**
	 * Starts with capacity 1 until allocate is called.
	 */
	public static LRUCache<String, TextureRegion> textureRegion = new LRUCache<String, TextureRegion>(1);
	
	
	public static void allocate(int cacheSize) {
		// The old cache is emptied before being replaced with one of cacheSize.
		if (TextureRegionCache.textureRegion != null) {
			TextureRegionCache.removeAllTextureRegion();
		}
		TextureRegionCache.textureRegion = new LRUCache<String, TextureRegion>(cacheSize);
	}

	public static void removeAllTextureRegion() {
		TextureRegionCache.textureRegion.clear();
	}
	
	public static void addTextureRegion(String key, TextureRegion textureRegion) 
	{
		TextureRegionCache.textureRegion.put(key, textureRegion);
	}

	public static TextureRegion getTextureRegion(String key) {
		return TextureRegionCache.textureRegion.get(key);
	}
	
	/**
	 * Lists the cached keys one per line, each followed by a newline.
	 */
	public static StringBuffer dump() {
		final StringBuffer description = new StringBuffer();
		for (final Map.Entry<String, TextureRegion> entry : TextureRegionCache.textureRegion.getAll()) {
			description.append(entry.getKey()).append("\n");
		}
		return description;
	}
	
}
