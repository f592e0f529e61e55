/*
 * Runs aapt once to regenerate R.java into a temporary directory, then checks that the file sits
 * under the application-id package path and that every constant of the compiled R class appears in
 * it with the same value.
 */
package ru.ixtania.mobile.makarollych5718;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.*;

public class ResourcesTest {
	static Path r;

	@BeforeClass
	public static void aapt() throws Exception {
		Path out = Files.createTempDirectory("aapt");
		// A nonzero aapt exit code fails the class setup, so no test runs.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-m", "-J", out.toString(), "-M",
			"src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start().waitFor());
		r = out.resolve(BuildConfig.APPLICATION_ID.replace('.', '/')).resolve("R.java");
	}

	@Test
	public void packedUnderApplicationId() {
		assertTrue(Files.exists(r));
	}

	@Test
	public void everyIdOfRIsPackedAtItsValue() throws Exception {
		String made = Files.readString(r);
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				// The value is padded to eight hex digits, so 1 becomes "int name=0x00000001;",
				// which must match aapt's text exactly.
				String id = String.format("int %s=0x%08x;", f.getName(), f.getInt(null));
				assertTrue(id, made.contains(id));
			}
	}
}
