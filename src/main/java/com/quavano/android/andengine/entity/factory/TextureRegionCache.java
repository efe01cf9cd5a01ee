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
	 * Starts with capacity 1 until allocate sets a real size.
	 */
	public static LRUCache<String, TextureRegion> textureRegion = new LRUCache<String, TextureRegion>(1);
	
	
	/**
	 * Clears the current cache before replacing it with an empty one holding up to cacheSize
	 * entries.
	 */
	public static void allocate(int cacheSize) {
		if (TextureRegionCache.textureRegion != null) {
			TextureRegionCache.removeAllTextureRegion();
		}
		TextureRegionCache.textureRegion = new LRUCache<String, TextureRegion>(cacheSize);
	}

	public static void removeAllTextureRegion() {
		TextureRegionCache.textureRegion.clear();
	}
	
	public static void addTextureRegion(String key, org.anddev.andengine.opengl.texture.region.TextureRegion textureRegion) 
	{
		TextureRegionCache.textureRegion.put(key, textureRegion);
	}

	public static org.anddev.andengine.opengl.texture.region.TextureRegion getTextureRegion(String key) {
		return TextureRegionCache.textureRegion.get(key);
	}
	
	/**
	 * Lists each cached key on its own line, in the order getAll returns them.
	 */
	public static StringBuffer dump() {
		final StringBuffer pDescription = new StringBuffer();
		for (final Map.Entry<String, org.anddev.andengine.opengl.texture.region.TextureRegion> pEntry : TextureRegionCache.textureRegion.getAll()) {
			pDescription.append(pEntry.getKey()).append("\n");
		}
		return pDescription;
	}
	
}
