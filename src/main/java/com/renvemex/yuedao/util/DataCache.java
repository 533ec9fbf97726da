/*
 * Stores string values as files named by key hash in a cache directory, with one DataCache per
 * directory and process held in a static map. put removes any old entry, then LruFileCache evicts
 * least-recently-used files until the count and byte limits fit. get marks the entry as used and
 * drops entries whose optional created-time header has expired. LruFileCache keeps the running
 * totals and the file-to-last-use map, which CacheScanTask fills from disk on a background thread
 * when the cache is built.
 */
package com.renvemex.yuedao.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("ALL")
public class DataCache {

	/**
	 * Keyed by absolute directory path plus the process id suffix, so each process builds its own
	 * instance for a directory.
	 */
	private static Map<String, DataCache> instances = new HashMap();
	private LruFileCache diskCache;

	public static DataCache getCache(Context context) {
		return getNamedCache(context, "ACache");
	}

	public static DataCache getNamedCache(Context context, String cacheName) {
		File f = new File(context.getCacheDir(), cacheName);
		// Every named cache is capped at 50,000,000 bytes and has no practical file-count limit.
		return getCacheForDir(f, 50000000L, Integer.MAX_VALUE);
	}

	public static DataCache getCacheForDir(File cacheDir, long maxSize, int maxCount) {
		DataCache cache = instances.get(cacheDir.getAbsoluteFile() + pidSuffix());
		if (cache == null) {
			cache = new DataCache(cacheDir, maxSize, maxCount);
			instances.put(cacheDir.getAbsolutePath() + pidSuffix(), cache);
		}

		return cache;
	}

	private static String pidSuffix() {
		return "_" + android.os.Process.myPid();
	}

	private DataCache(File cacheDir, long maxSize, int maxCount) {
		// Creates the directory if it is missing and throws RuntimeException when it can't, before
		// any scan starts.
		if (!cacheDir.exists() && !cacheDir.mkdirs())
			throw new RuntimeException("can't make dirs in "
					+ cacheDir.getAbsolutePath());
		diskCache = new LruFileCache(cacheDir, maxSize, maxCount);
	}

	public void put(String key, String value) {
		// Null or empty values are ignored and leave any existing entry in place.
		if (!TextUtils.isEmpty(value)) {
			// An earlier value under the key leaves the totals before the new one is counted.
			remove(key);
			File file = diskCache.fileFor(key);
			BufferedWriter bw = null;
			try {
				bw = new BufferedWriter(new FileWriter(file), 1024);
				bw.write(value);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bw != null) {
					try {
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// The file is counted in finally, even when writing failed, and addFile may evict
				// older files to make room.
				diskCache.addFile(file);
			}
		}
	}

	public String get(String key) {
		// Reading marks the key as recently used, whether or not its file exists.
		File file = diskCache.touchFile(key);
		if (file.exists()) {
			BufferedReader fr = null;
			boolean expired = false;
			try {
				fr = new BufferedReader(new FileReader(file));
				String content = "";
				for (String line; (line = fr.readLine()) != null; ) {
					// Lines are joined without their line breaks before the expiry check.
					content += line;
				}
				// put writes values as given, so only a value that already begins with a
				// created-time header can expire here.
				if (!CacheExpiry.isExpired(content)) {
					return CacheExpiry.stripHeader(content);
				}
				expired = true;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fr != null) {
					try {
						fr.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// expired entries are deleted once the reader is closed
			if (expired) {
				remove(key);
			}
		}

		return null;
	}

	public boolean remove(String key) {
		return diskCache.deleteKey(key);
	}

	public class LruFileCache {

		/**
		 * Last-use time of each file in milliseconds; eviction picks the smallest value.
		 */
		final Map<File, Long> timestamps;
		final AtomicLong totalSize;
		final AtomicInteger fileCount;
		private final long maxSize;
		private final int maxCount;
		protected File directory;

		private LruFileCache(File dir, long maxSize, int maxCount) {
			this.timestamps = Collections.synchronizedMap(new HashMap());
			this.directory = dir;
			this.maxSize = maxSize;
			this.maxCount = maxCount;
			this.totalSize = new AtomicLong();
			this.fileCount = new AtomicInteger();
			this.startScan();
		}

		private void startScan() {
			new Thread(new CacheScanTask(this)).start();
		}

		/**
		 * Makes room for one more file. It first evicts while the count would pass maxCount, then
		 * evicts while the byte total plus this file's size would pass maxSize, then counts the
		 * file and stamps it with the current time. With maxSize 100, a total of 90 and a 30-byte
		 * file, oldest files go until the total is 70 or less.
		 */
		private void addFile(File file) {
			int curFileCount;
			for (curFileCount = this.fileCount.get();
			     curFileCount + 1 > this.maxCount;
			     curFileCount = this.fileCount.addAndGet(-1)) {
				long removeSize = this.evictOldest();
				this.totalSize.addAndGet(-removeSize);
			}

			this.fileCount.addAndGet(1);
			long fileSize = this.sizeOf(file);
			long totalSize;
			long removeSize;
			for (totalSize = this.totalSize.get();
			     totalSize + fileSize > this.maxSize;
			     totalSize = this.totalSize.addAndGet(-removeSize)) {
				removeSize = this.evictOldest();
			}

			this.totalSize.addAndGet(fileSize);
			Long curTime = System.currentTimeMillis();
			file.setLastModified(curTime);
			this.timestamps.put(file, curTime);
		}

		private File touchFile(String key) {
			File file = this.fileFor(key);
			Long curTime = System.currentTimeMillis();
			file.setLastModified(curTime);
			this.timestamps.put(file, curTime);
			return file;
		}

		private File fileFor(String key) {
			// Files are named by key.hashCode() in decimal, so keys with equal hash codes, such as
			// Aa and BB, share one file.
			return new File(this.directory, "" + key.hashCode());
		}

		private boolean deleteKey(String key) {
			// The key is marked as used before deletion; a deleted file leaves the totals and the
			// map.
			File file = this.touchFile(key);
			long size = this.sizeOf(file);
			if (!file.delete()) return false;
			this.totalSize.addAndGet(-size);
			this.fileCount.addAndGet(-1);
			this.timestamps.remove(file);
			return true;
		}

		private long evictOldest() {
			long removeSize;
			if (this.timestamps.isEmpty()) {
				removeSize = 0L;
			} else {
				File leastRecentlyUsed = null;
				Set<Map.Entry<File, Long>> timestampsEntrySet = this.timestamps.entrySet();
				// Iterating a synchronized map's entry set needs the map's own lock, so no put or
				// remove runs during the scan.
				synchronized (this.timestamps) {
					Long oldestUsage = null;

					for (Map.Entry<File, Long> entry : timestampsEntrySet) {
						if (leastRecentlyUsed == null) {
							leastRecentlyUsed = entry.getKey();
							oldestUsage = entry.getValue();
						} else {
							Long lastValueUsage = entry.getValue();
							if (lastValueUsage < oldestUsage) {
								oldestUsage = lastValueUsage;
								leastRecentlyUsed = entry.getKey();
							}
						}
					}
				}

				// The size is read before deletion and is returned even if the delete fails. An entry
				// whose file is gone, as a miss in get leaves, leaves the map too.
				removeSize = this.sizeOf(leastRecentlyUsed);
				if (leastRecentlyUsed.delete() || !leastRecentlyUsed.exists()) {
					this.timestamps.remove(leastRecentlyUsed);
				}

			}
			return removeSize;
		}

		long sizeOf(File file) {
			return file.length();
		}

	}

	private static class CacheExpiry {

		/**
		 * A header is 13 characters of creation time in milliseconds, a dash, a lifetime in
		 * seconds, a space, then the value. For 0000000001000-60 x, leading zeros are stripped to
		 * give 1000, and the entry expires once now passes 1000 + 60 * 1000 = 61000.
		 */
		private static boolean isExpired(String data) {
			return isExpiredBytes(data.getBytes());
		}

		private static boolean isExpiredBytes(byte[] data) {
			String[] createdAndExpires = splitHeader(data);
			if (createdAndExpires != null && createdAndExpires.length == 2) {
				String createdOnString = createdAndExpires[0];

				while (createdOnString.startsWith("0")) {
					createdOnString = createdOnString.substring(1, createdOnString.length());
				}

				long createdOn = Long.valueOf(createdOnString);
				long expiresIn = Long.valueOf(createdAndExpires[1]);

				long now = System.currentTimeMillis();
				if (now > createdOn + expiresIn * 1000) {
					return true;
				}
			}

			return false;
		}

		private static String stripHeader(String data) {
			// Data without a valid header comes back unchanged; otherwise everything up to and
			// including the first space is dropped.
			return (data == null
					|| !hasHeader(data.getBytes())) ?
					data :
					data.substring(data.indexOf(' ') + 1, data.length());
		}

		private static boolean hasHeader(byte[] data) {
			// Needs more than 15 bytes, a dash at byte 13 and the first space after byte 14, so
			// the lifetime has at least one digit.
			return data != null
					&& data.length > 15
					&& data[13] == '-'
					&& indexOfChar(data, ' ') > 14;
		}

		private static String[] splitHeader(byte[] data) {
			String[] header = null;
			if (hasHeader(data)) {
				header = new String[]{new String(copyRange(data, 0, 13)), new String(copyRange(data, 14, indexOfChar(data, ' ')))};
			}

			return header;
		}

		private static int indexOfChar(byte[] data, char val) {
			int index = 0;

			for (byte aData : data) {
				if (aData == val) {
					return index;
				}

				index++;
			}

			return -1;
		}

		private static byte[] copyRange(byte[] origin, int from, int to) {
			// Copies bytes from index from up to to - 1; if the source ends sooner, the rest of
			// the copy stays zero.
			int newLength = to - from;
			if (newLength < 0) {
				throw new IllegalArgumentException(from + " > " + to);
			} else {
				byte[] copy = new byte[newLength];
				System.arraycopy(origin, from, copy, 0, Math.min(origin.length - from, newLength));
				return copy;
			}
		}

	}

}
