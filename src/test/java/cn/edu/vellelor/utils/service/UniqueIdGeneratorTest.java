/*
 * Calls nextId 2000 times and checks that every id lies from 1 to Short.MAX_VALUE and that the set
 * never sees a repeat.
 */
package cn.edu.vellelor.utils.service;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class UniqueIdGeneratorTest {

	@Test
	public void nextIdNeverRepeats() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 2000; i++) {
			int id = UniqueIdGenerator.nextId();
			assertTrue(id >= 1 && id <= Short.MAX_VALUE);
			assertTrue("repeated id " + id, seen.add(id));
		}
	}
}
