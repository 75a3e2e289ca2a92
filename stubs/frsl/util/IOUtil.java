package frsl.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the tool's file helpers; files are read and written as UTF-8.
 */
public class IOUtil {

	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	/**
	 * Makes the missing parent folder first.
	 */
	public static void writeFile(String path, String text) throws IOException {
		Path file = Paths.get(path).toAbsolutePath();
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
	}
}
