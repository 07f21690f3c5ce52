/*
 * Unpacks a zip stream into a folder, writing each file entry and creating directories, and offers
 * the same work deferred inside an Observable with a 2048-byte buffer.
 */
package strings

import io.reactivex.rxjava3.core.Observable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipExtractor {
    fun unzip(zipStream: InputStream, pathToFolder: String, bufferSize: Int) {
        // A trailing separator makes entry names join as children: strings-temp plus
        // values/strings.xml gives strings-temp/values/strings.xml.
        val outPath = if (pathToFolder.endsWith(File.separator)) {
            pathToFolder
        } else pathToFolder + File.separator

        ZipInputStream(BufferedInputStream(zipStream, bufferSize)).use { zipInputStream ->
            val b = ByteArray(bufferSize)
            var currentEntry: ZipEntry?
            while (zipInputStream.nextEntry.also { currentEntry = it } != null) {
                val entryPath = outPath + currentEntry!!.name
                val file = File(entryPath)

                // skip entries that would be written outside the target folder
                if (!file.canonicalPath.startsWith(File(outPath).canonicalPath + File.separator)) {
                    continue
                }

                // Parents are also created for file entries, since an archive need not list a
                // directory entry before its files.
                if (currentEntry!!.isDirectory) {
                    if (!file.isDirectory) {
                        file.mkdirs()
                    }
                } else {
                    val parentFile = file.parentFile
                    if (parentFile != null && !parentFile.isDirectory) {
                        parentFile.mkdirs()
                    }

                    // false truncates and replaces an existing file at the same path.
                    val fileOutputStream = FileOutputStream(file, false)
                    val bufferedOutputStream = BufferedOutputStream(fileOutputStream, bufferSize)
                    try {
                        while (true) {
                            // read returns -1 at the end of the current entry, not of the archive,
                            // so the next nextEntry call continues.
                            val len = zipInputStream.read(b, 0, bufferSize)
                            if (len == -1) {
                                break
                            }
                            bufferedOutputStream.write(b, 0, len)
                        }
                        zipInputStream.closeEntry()
                    } finally {
                        bufferedOutputStream.flush()
                        bufferedOutputStream.close()
                    }
                }
            }

        }
    }

    fun unzipObservable(
        zipStream: InputStream,
        path: String,
    ): Observable<Unit> {
        // fromCallable defers the unzip until subscription; use closes the given stream when
        // extraction ends or throws.
        return Observable.fromCallable {
            unzipInternal(zipStream, path)
        }
    }

    private fun unzipInternal(zipStream: InputStream, pathToFolder: String) {
        unzip(zipStream, pathToFolder, 2048)
    }
}
