/*
 * Hands out random ints from 1 to 32767 that are distinct within the process. nextInt(32767) gives
 * 0 to 32766 and the +1 shifts that range up. Draws repeat until the value is absent from the
 * static usedIds list.
 */
package cn.edu.vellelor.utils.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class UniqueIdGenerator {

	private static List<Integer> usedIds = new ArrayList<Integer>();

	private static Random random = new Random();

	public static int nextId() {
		if (usedIds.size() == 0) {
			usedIds.add(1 + random.nextInt(Short.MAX_VALUE));
			return usedIds.get(0);
		} else {
			int id = random.nextInt(Short.MAX_VALUE) + 1;// 从范围1~0x7fff中生成随机数
			while (usedIds.contains(id)) {
				id = random.nextInt(Short.MAX_VALUE) + 1;
			}
			usedIds.add(id);
			return id;
		}
	}

}
