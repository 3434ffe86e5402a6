/*
 * File helpers: one checks whether a photo already exists in a folder on external storage, one
 * copies a file to another path, and one deletes a file or a whole directory tree.
 */
package com.lantabex.soullove.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {

	public static boolean isPhotoSaved(String url) {
		try {
			// Uses the part after the last '/' as the file name, so "a/b/c.jpg" is looked up as
			// c.jpg. A null url throws inside the try and gives false.
			File file = new File(Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/"
					+ url.split("/")[url.split("/").length - 1]);
			if (file.exists()) {
				return true;
			}
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean copyFile(String oldPath$Name, String newPath$Name) {
		try {
			File oldFile = new File(oldPath$Name);
			// A missing source counts as success, and nothing is written.
			if (!oldFile.exists()) {
				return true;
			}

			try (FileInputStream fileInputStream = new FileInputStream(oldPath$Name);
					FileOutputStream fileOutputStream = new FileOutputStream(newPath$Name)) {
				byte[] buffer = new byte[1444];
				int byteread = 0;
				while ((byteread = fileInputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, byteread);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Deletes children depth-first before their directory. Returns true whenever the path existed
	 * at the call, whether or not the deletes succeeded.
	 */
	public static boolean deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
			file.delete();
			return true;
		} else
			return false;
	}

}
