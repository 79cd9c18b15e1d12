/*
 * Lacks the real one's SKU details and hasPurchase.
 */
package com.cyrifen.logodesign.gputils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the old in-app billing helper's Inventory (not in the tree): the purchases owned,
 * by product id. With no store here it stays empty, the unpaid answer.
 */
public class Inventory {
    private final Map<String, Purchase2> purchases = new HashMap<>();

    public List<Purchase2> getAllPurchases() {
        return new ArrayList<>(purchases.values());
    }

    public Purchase2 getPurchase(String sku) {
        return purchases.get(sku);
    }
}
