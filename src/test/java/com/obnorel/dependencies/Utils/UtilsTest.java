/*
 * Checks three helpers with fixed inputs: DateUtils formatting server times and second counts,
 * FileUtils summing folders and labelling sizes, and the two input filters.
 */
package com.obnorel.dependencies.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class UtilsTest {

    @Test
    public void dateUtilsFormatsServerTimesAndDurations() {
        assertEquals("2024-03-05 08:09", DateUtils.format_normal("2024-03-05 08:09:10"));
        // Text that is not a full date-time comes back unchanged, and null becomes an empty
        // string.
        assertEquals("yesterday", DateUtils.format_normal("yesterday"));
        assertEquals("", DateUtils.format_normal(null));
        assertEquals("01:05", DateUtils.second2Time(65));
        // 65 s gives 01:05 with no hour field; 3661 s is 1 h, 1 min and 1 s, and the hour is not
        // padded.
        assertEquals("1:01:01", DateUtils.second2Time(3661));
    }

    @Test
    public void fileUtilsSumsFoldersAndNamesSizes() throws Exception {
        File dir = Files.createTempDirectory("sizes").toFile();
        File sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(dir, "a").toPath(), new byte[1000]);
        Files.write(new File(sub, "b").toPath(), new byte[2048]);
        // 1000 bytes at the top plus 2048 in the nested folder makes 3048; a missing path counts
        // as 0.
        assertEquals(3048, FileUtils.getFilesAndFolderSize(dir));
        assertEquals(0, FileUtils.getFilesAndFolderSize(new File(dir, "missing")));
        assertEquals("1000B", FileUtils.getFileSize(1000));
        // 3048 / 1024 = 2.977, shown with two decimals as 2.98KB. 1000 is below 1024, so it stays
        // in bytes.
        assertEquals("2.98KB", FileUtils.getFileSize(3048));
        assertEquals("1.50MB", FileUtils.getFileSize(1024 * 1536));
    }

    @Test
    public void inputFiltersDropEmojiAndSpecialCharacters() {
        String typed = "Li\uD83D\uDE00 明\u2764";
        // The arguments follow Android's InputFilter.filter(source, start, end, dest, dstart,
        // dend). A null result there means the input is kept as typed.
        assertEquals("Li 明", new EmojiInputFilter().filter(typed, 0, typed.length(), null, 0, 0).toString());
        assertNull(new EmojiInputFilter().filter("明天", 0, 2, null, 0, 0));
        assertEquals("ab明3", new SpecialCharacterFilter().filter("a b!明#3", 0, 7, null, 0, 0).toString());
        assertNull(new SpecialCharacterFilter().filter("abc", 0, 3, null, 0, 0));
    }
}
