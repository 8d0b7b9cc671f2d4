/*
 * Stand-in backend (see StubServer): its in-memory state. It starts from the seed data file and keeps what the
 * requests change: accounts and their passwords, tokens, SMS codes, uploads, and the question bank's records.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public static final String DEFAULT_SEED = "stubs/server/seed";

    public final JsonObject seed;
    public final List<JsonObject> users = new ArrayList<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** token -> the model of the device that logged in with it (app/getUserDevice lists a user's) */
    final Map<String, String> deviceModels = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** changes of points (moneyType 1) and money (moneyType 2): {userId, moneyType, amount, description, createTime} */
    public final List<JsonObject> ledger = new ArrayList<>();
    public final QuestionBank questions;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId;

    public Store(JsonObject seed) {
        this.seed = seed;
        int maxId = 0;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = seed.getAsJsonObject("newUser").deepCopy();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                user.add(field.getKey(), field.getValue().deepCopy());
            }
            passwords.put(user.get("id").getAsInt(), user.remove("password").getAsString());
            users.add(user);
            maxId = Math.max(maxId, user.get("id").getAsInt());
        }
        nextUserId = maxId + 1;
        questions = new QuestionBank(this);
    }

    /** The seed: every *.json file of the folder, their top-level keys joined into one object. */
    public static Store load(File folder) throws IOException {
        JsonObject seed = new JsonObject();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                seed.add(entry.getKey(), entry.getValue());
            }
        }
        return new Store(seed);
    }

    public JsonArray array(String name) {
        return seed.getAsJsonArray(name);
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public JsonObject userById(int id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() == id) {
                return user;
            }
        }
        return null;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (phone.equals(user.get("mobile").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** A new account for a phone, in the LoginEntity.UserBean shape, taking the seed's defaults. */
    public JsonObject createUser(String phone, String password) {
        JsonObject user = seed.getAsJsonObject("newUser").deepCopy();
        int id = nextUserId++;
        user.addProperty("id", id);
        user.addProperty("mobile", phone);
        user.addProperty("loginName", phone);
        user.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("passwordSet", password != null);
        users.add(user);
        passwords.put(id, password);
        return user;
    }

    public boolean passwordMatches(JsonObject user, String password) {
        String stored = passwords.get(user.get("id").getAsInt());
        return stored != null && stored.equals(password);
    }

    public void setPassword(JsonObject user, String password) {
        passwords.put(user.get("id").getAsInt(), password);
        user.addProperty("passwordSet", true);
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Notes the device model (the "model" of a login request) that the token was handed to. */
    public void noteDevice(String token, String model) {
        deviceModels.put(token, model);
    }

    public String newSmsCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + phone + ": " + code); // the SMS gateway's part: the owner reads it here
        return code;
    }

    /** The code last sent to the phone and not yet used (what the phone's owner reads off the SMS). */
    public String sentSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the code last sent to the phone; the code is used up. */
    public boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Adds (or, negative, spends) points (moneyType 1, field coin) or money (moneyType 2, field balance). */
    public void change(JsonObject user, int moneyType, int amount, String description) {
        String field = moneyType == 1 ? "coin" : "balance";
        user.addProperty(field, user.get(field).getAsInt() + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", user.get("id").getAsInt());
        entry.addProperty("moneyType", moneyType);
        entry.addProperty("amount", amount);
        entry.addProperty("description", description);
        entry.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        ledger.add(entry);
    }

    public String saveUpload(byte[] bytes, String baseUrl) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".png";
        uploads.put(name, bytes);
        return baseUrl + "files/" + name;
    }
}
