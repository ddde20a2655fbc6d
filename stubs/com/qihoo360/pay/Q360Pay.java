package com.qihoo360.pay;

/**
 * Stand-in for the 360 pay service (billing is not rebuilt here). orderGoods answers PAID (0)
 * when the goods were paid and UNPAID (-1) otherwise. It answers unpaid: only a test's own call
 * to setPaid makes it answer paid.
 */
public class Q360Pay {
	public static final int PAID = 0;
	public static final int UNPAID = -1;

	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static int orderGoods(int tag) {
		return paid ? PAID : UNPAID;
	}
}
