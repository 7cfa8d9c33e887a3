package storeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * GET /cart: the cart of {@code cart.json} ({@code {"items": [...]}}, each item with a name, a
 * quantity and a price), answered as {@code {"data": {"items": [...], "cartTotal": {...}}}}
 * with the total computed from the items (price times quantity, the first item's currency); an
 * empty cart has no total.
 */
public final class CartEndpoint implements StoreApiServer.Endpoint {
    private final StoreApiServer server;

    public CartEndpoint(StoreApiServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(StoreApiServer.Request request) throws IOException {
        JsonObject cart = server.data("cart", request).getAsJsonObject();
        JsonArray items = cart.has("items") ? cart.getAsJsonArray("items") : new JsonArray();
        JsonObject data = new JsonObject();
        data.add("items", items);
        if (items.size() > 0) {
            double amount = 0;
            String currency = null;
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                JsonObject price = item.has("price") ? item.getAsJsonObject("price") : new JsonObject();
                int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                if (price.has("amount")) amount += price.get("amount").getAsDouble() * quantity;
                if (currency == null && price.has("currency")) currency = price.get("currency").getAsString();
            }
            JsonObject total = new JsonObject();
            total.addProperty("amount", Math.round(amount * 100) / 100.0);
            if (currency != null) total.addProperty("currency", currency);
            data.add("cartTotal", total);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
