/*
 * Keeps bitmaps in memory under string keys and evicts the least recently accessed entries once
 * their summed byte size passes a limit. The map is access-ordered, so each get or put moves that
 * entry to the tail, and iterating from the head reaches the oldest first. Put keeps a running
 * byte total and then trims it back under the limit.
 */
package com.teltario.stickerpicker;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {
  /**
   * Passing true as the third argument selects access order rather than insertion order, which is
   * what lets trimToMaxSize evict from the head.
   */
  private final Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5F, true));
  private long maxSize = 1000000L;
  /**
   * Running sum of sizeOf over every stored value; it must match the map contents, which is why
   * put and clear both adjust it.
   */
  private long size = 0L;

  public BitmapCache() {
    // Limit is a quarter of the VM's maximum heap, e.g. 256 MB gives 64 MB.
    setMaxSize(Runtime.getRuntime().maxMemory() / 4L);
  }

  public void setMaxSize(long maxSize)
  {
    this.maxSize = maxSize;
  }

  public Bitmap get(String key)
  {
    Bitmap bitmap = null;
    try
    {
      if (this.cache.containsKey(key))
        bitmap = this.cache.get(key);
      return bitmap;
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }

  public void put(String key, Bitmap bitmap)
  {
    try
    {
      // Subtracting the old value first keeps a replaced key from being counted twice: swapping a
      // 4000-byte bitmap for a 6000-byte one nets +2000.
      if (this.cache.containsKey(key))
        this.size -= sizeOf(this.cache.get(key));
      this.cache.put(key, bitmap);
      this.size += sizeOf(bitmap);
      trimToMaxSize();
      return;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
  }

  // evicts least recently used entries until the cache fits into maxSize
  private void trimToMaxSize()
  {
    if (this.size > this.maxSize)
    {
      Iterator<Map.Entry<String, Bitmap>> iterator = this.cache.entrySet().iterator();
      // Stops when the total fits or the map is empty, so a single bitmap larger than the limit,
      // including the one just put, is itself removed.
      do {
        if (!iterator.hasNext())
          break;
        Map.Entry<String, Bitmap> entry = iterator.next();
        this.size -= sizeOf(entry.getValue());
        iterator.remove();
      }
      while (this.size > this.maxSize);
    }
  }

  public void clear()
  {
    try
    {
      this.cache.clear();
      this.size = 0L;
      return;
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
    }
  }

  private long sizeOf(Bitmap bitmap)
  {
    if (bitmap == null)
      return 0L;
    // Bytes held by the pixel data, e.g. 100 rows of 400 bytes gives 40000.
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
