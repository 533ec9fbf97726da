/*
 * Runs once on the background thread that each LruFileCache starts when built. It counts the files
 * already in the cache directory and records each file's modification time as its last use, so
 * eviction order carries over from earlier runs.
 */
package com.renvemex.yuedao.util;

import java.io.File;

class CacheScanTask implements Runnable {

	final DataCache.LruFileCache cache;

	CacheScanTask(DataCache.LruFileCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		File[] files = this.cache.directory.listFiles();
		if (files != null) {
			int totalSize = 0;
			int filesCount = 0;
			for (File file : files) {
				totalSize += this.cache.sizeOf(file);
				++filesCount;
				this.cache.timestamps.put(file, file.lastModified());
			}

			// These totals add to whatever addFile counted while the scan ran.
			this.cache.totalSize.addAndGet(totalSize);
			this.cache.fileCount.addAndGet(filesCount);
		}

	}

}
