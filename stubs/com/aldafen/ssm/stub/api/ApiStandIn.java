// Stand-in for the app's own HTTP API (the hosts of base.constant.NetBaseUrlConstant), a server that can't be had here.
// A small HTTP server on the loopback address and a free port; the setting ssm.api.host points the app at url().
// Every call gets the envelope that base.network.BaseEntity reads: {"code":"200","msg":"success","data":...}.
// data comes from the folder given to the run, one JSON file per API path: <folder>/<path>.json, e.g.
// <folder>/ssm-app/api/app/appVersion/getLatestVersion.json. A file whose top-level object holds "code" is sent as
// the whole envelope (with the empty data below if it has none). Without a file, data is the empty value of the type
// that the Retrofit method of that path declares (read from the *Service / *Api interfaces in this class's class
// folder): [] for a list, "" for text, false, 0, for other classes an object whose list fields are [] (an empty
// page), {} for an unknown path. A file <folder>/<path>.<name>=<value>.json answers, before <path>.json, a call
// whose query holds name=value (e.g. post/detail.postId=8002.json). It keeps no data of its own.
// Prints each call it answers on one line: === api <METHOD> <path and query> <body>.
// A file <folder>/<path>.push.json, {"chatRoomId":"...","text":...}, is a chat-room message the service delivers after
// answering that call (as the server posts a sent chat message to its room, the sender's app included): text (a JSON
// value is sent as its JSON) goes to the IM stand-in's receive listeners (over the logger io.rong.imlib.receive), each
// ${name} in its strings (and in JSON held in a string) replaced by the sent body's field of that name.
// By hand: main(folder) prints the address to set as ssm.api.host and serves until stopped.
package com.aldafen.ssm.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStandIn {
    private final File folder;
    private final ServerSocket server;
    private final Map<String, String> exact = new LinkedHashMap<>();
    private final Map<Pattern, String> templated = new LinkedHashMap<>();

    private ApiStandIn(File folder) throws IOException {
        this.folder = folder;
        scan();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    public static ApiStandIn start(File folder) throws IOException {
        return new ApiStandIn(folder);
    }

    public static void main(String[] args) throws Exception {
        ApiStandIn standIn = start(args.length > 0 ? new File(args[0]) : null);
        System.out.println("ssm.api.host=" + standIn.url());
        Thread.currentThread().join();
    }

    public String url() {
        InetAddress a = server.getInetAddress();
        String host = a instanceof Inet6Address ? "[" + a.getHostAddress() + "]" : a.getHostAddress();
        return "http://" + host + ":" + server.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        server.close();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = readLine(in).split(" ");
            if (request.length < 2) return;
            int length = 0;
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
            }
            String sent = new String(in.readNBytes(length), UTF_8).replaceAll("\\R", " ");
            System.out.println("=== api " + request[0] + " " + request[1] + " " + sent);
            URI uri = URI.create("http://h" + request[1]);
            String path = uri.getPath().replaceFirst("^/+", "");
            byte[] body = envelope(path, uri.getQuery()).getBytes(UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
            out.write(body);
            out.flush();
            File push = folder == null ? null : new File(folder, path + ".push.json");
            if (push != null && push.isFile()) {
                JsonObject p = JsonParser.parseString(new String(Files.readAllBytes(push.toPath()), UTF_8)).getAsJsonObject();
                JsonElement text = fill(p.get("text"), sent.startsWith("{") ? JsonParser.parseString(sent).getAsJsonObject() : new JsonObject());
                Logger bridge = Logger.getLogger("io.rong.imlib.receive");
                bridge.setUseParentHandlers(false);
                bridge.log(Level.INFO, "push", new Object[]{p.get("chatRoomId").getAsString(), text.isJsonPrimitive() ? text.getAsString() : text.toString()});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static JsonElement fill(JsonElement e, JsonObject sent) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(f -> o.add(f.getKey(), fill(f.getValue(), sent)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(fill(x, sent)));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        if (s.startsWith("{")) return new JsonPrimitive(fill(JsonParser.parseString(s), sent).toString());
        for (Map.Entry<String, JsonElement> f : sent.entrySet()) {
            s = s.replace("${" + f.getKey() + "}", f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
        }
        return new JsonPrimitive(s);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') b.append((char) c);
        return b.toString();
    }

    String envelope(String path, String query) throws IOException {
        File file = folder == null ? null : new File(folder, path + ".json");
        for (String q : query == null || file == null ? new String[0] : query.split("&")) {
            if (new File(folder, path + "." + q + ".json").isFile()) file = new File(folder, path + "." + q + ".json");
        }
        JsonElement data = null;
        if (file != null && file.isFile()) {
            data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF_8));
            if (data.isJsonObject() && data.getAsJsonObject().has("code")) {
                JsonObject o = data.getAsJsonObject();
                if (!o.has("data")) o.add("data", empty(path));
                return o.toString();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "success");
        o.add("data", data != null ? data : empty(path));
        return o.toString();
    }

    private JsonElement empty(String path) {
        String shape = exact.get(path);
        for (Map.Entry<Pattern, String> e : templated.entrySet()) {
            if (shape != null) break;
            if (e.getKey().matcher(path).matches()) shape = e.getValue();
        }
        return JsonParser.parseString(shape != null ? shape : "{}");
    }

    // The Retrofit interfaces in this class's class folder: path of each method -> empty value of its data type.
    private void scan() {
        URL u = ApiStandIn.class.getResource("ApiStandIn.class");
        if (u == null || !"file".equals(u.getProtocol())) return;
        Path root;
        List<Path> files;
        try {
            root = Paths.get(u.toURI());
            for (int i = ApiStandIn.class.getName().split("\\.").length; i > 0; i--) root = root.getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith("Service.class") || p.toString().endsWith("Api.class"))
                        .collect(Collectors.toList());
            }
        } catch (Exception e) {
            return;
        }
        for (Path p : files) {
            try {
                if (!new String(Files.readAllBytes(p), ISO_8859_1).contains("Lretrofit2/http/")) continue;
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceFirst("\\.class$", "");
                for (Method m : Class.forName(name, false, ApiStandIn.class.getClassLoader()).getDeclaredMethods()) {
                    String path = pathOf(m);
                    Type data = path == null ? null : dataType(m);
                    if (data == null) continue;
                    String shape = empty(data);
                    if (!path.contains("{")) exact.putIfAbsent(path, shape);
                    else templated.putIfAbsent(Pattern.compile(Stream.of(path.split("\\{[^}]*}", -1))
                            .map(Pattern::quote).collect(Collectors.joining("[^/]+"))), shape);
                }
            } catch (Throwable e) {
                // a service whose classes are not on the class path: its paths answer {}
            }
        }
    }

    private static String pathOf(Method m) {
        for (Annotation a : m.getAnnotations()) {
            if (!a.annotationType().getName().startsWith("retrofit2.http.")) continue;
            for (String k : new String[]{"value", "path"}) {
                try {
                    Object v = a.annotationType().getMethod(k).invoke(a);
                    if (v instanceof String && !((String) v).isEmpty()) {
                        return ((String) v).replaceFirst("^[a-zA-Z]+://[^/]+", "").replaceFirst("^/+", "").replaceFirst("[?#].*", "");
                    }
                } catch (ReflectiveOperationException ignored) {
                }
            }
        }
        return null;
    }

    // T of Flowable<Envelope<T>>, Call<Envelope<T>> or a suspend function's Envelope<T>; the envelope is the type with a data field.
    private static Type dataType(Method m) {
        Type t = m.getGenericReturnType();
        Type[] ps = m.getGenericParameterTypes();
        if (ps.length > 0 && ps[ps.length - 1] instanceof ParameterizedType
                && ((ParameterizedType) ps[ps.length - 1]).getRawType().getTypeName().equals("kotlin.coroutines.Continuation")) {
            t = ((ParameterizedType) ps[ps.length - 1]).getActualTypeArguments()[0];
            if (t instanceof WildcardType) t = ((WildcardType) t).getLowerBounds()[0];
        }
        while (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Class<?> raw = (Class<?>) p.getRawType();
            Type d = dataField(raw);
            if (d instanceof TypeVariable) {
                TypeVariable<?>[] vs = raw.getTypeParameters();
                for (int i = 0; i < vs.length; i++) if (vs[i].getName().equals(((TypeVariable<?>) d).getName())) return p.getActualTypeArguments()[i];
                return Object.class;
            }
            if (d != null) return d;
            t = p.getActualTypeArguments()[0];
        }
        return t instanceof Class ? dataField((Class<?>) t) : null;
    }

    private static Type dataField(Class<?> c) {
        for (Class<?> k = c; k != null && !k.isInterface(); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) if (f.getName().equals("data")) return f.getGenericType();
        }
        return null;
    }

    private static String empty(Type t) {
        Class<?> c = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : t instanceof Class ? (Class<?>) t : null;
        if (c == null || c == Object.class || Map.class.isAssignableFrom(c)) return "{}";
        if (c.isArray() || Collection.class.isAssignableFrom(c)) return "[]";
        if (CharSequence.class.isAssignableFrom(c)) return "\"\"";
        if (c == Boolean.class || c == boolean.class) return "false";
        if (Number.class.isAssignableFrom(c) || c.isPrimitive()) return "0";
        StringBuilder b = new StringBuilder();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> ft = f.getType();
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || !(ft.isArray() || Collection.class.isAssignableFrom(ft))) continue;
                SerializedName n = f.getAnnotation(SerializedName.class);
                b.append(b.length() == 0 ? "\"" : ",\"").append(n != null ? n.value() : f.getName()).append("\":[]");
            }
        }
        return "{" + b + "}";
    }
}
