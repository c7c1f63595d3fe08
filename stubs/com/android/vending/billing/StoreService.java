// Stand-in for the store's billing service: answers getSkuDetails for the products that the host adds.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreService extends IInAppBillingService.Stub {
	final Map<String, String> products = new HashMap<String, String>();

	public void add(String productId, String price, long priceAmountMicros, String currencyCode) throws JSONException {
		products.put(productId, new JSONObject().put("productId", productId).put("price", price)
				.put("price_amount_micros", priceAmountMicros).put("price_currency_code", currencyCode).toString());
	}

	/**
	 * Ignores apiVersion, packageName and type and always returns RESPONSE_CODE 0, whereas Play's
	 * billing service checks them.
	 */
	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST"))
			if (products.containsKey(sku))
				details.add(products.get(sku));
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", 0);
		result.putStringArrayList("DETAILS_LIST", details);
		return result;
	}
}
