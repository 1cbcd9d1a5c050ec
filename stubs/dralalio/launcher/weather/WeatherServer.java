// Stand-in for the weather and geocoding server, which can't be had here: a small HTTP server on
// loopback. Point the app at it with the setting WeatherApi.KEY_BASE_URL (preferences "weather").
// It computes its answers: sunrise and sunset from the sun's declination, temperature from latitude,
// season and solar hour, the condition from a moisture wave over place and time; places come from
// its own small gazetteer (by name prefix, or the nearest within 100 km).
//   GET /forecast?lat=&lon=  GET /geocode?q=  GET /reverse?lat=&lon=   (JSON; 404 when none)
package dralalio.launcher.weather;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    static final Object[][] PLACES = {
        {"Berlin", 52.52, 13.405}, {"London", 51.5074, -0.1278}, {"Paris", 48.8566, 2.3522},
        {"New York", 40.7128, -74.006}, {"Tokyo", 35.6762, 139.6503}, {"Sydney", -33.8688, 151.2093},
        {"Cairo", 30.0444, 31.2357}, {"Sao Paulo", -23.5505, -46.6333}, {"Reykjavik", 64.1466, -21.9426},
        {"Nairobi", -1.2921, 36.8219}, {"Mumbai", 19.076, 72.8777}, {"Anchorage", 61.2181, -149.9003},
    };

    private final ServerSocket socket;
    /** Seconds since the epoch the forecasts are made for; the real clock when null. */
    public volatile Long fixedTime;

    public WeatherServer() throws IOException {
        this.socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "weather-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + this.socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        this.socket.close();
    }

    private void serve() {
        while (!this.socket.isClosed()) {
            try (Socket client = this.socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String request = in.readLine();
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // headers are not needed
                }
                String body = request == null ? null : answer(request.split(" ")[1]);
                byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
                String head = "HTTP/1.1 " + (body == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n";
                OutputStream out = client.getOutputStream();
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // a broken request or a closed socket: go on with the next, or stop when closed
            }
        }
    }

    /** The JSON answer to a request target, or null for 404. */
    public String answer(String target) {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> query = new HashMap<>();
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        if (path.endsWith("/geocode")) {
            String name = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            for (Object[] place : PLACES) {
                if (!name.isEmpty() && ((String) place[0]).toLowerCase(Locale.ROOT).startsWith(name)) {
                    return place(place);
                }
            }
            return null;
        }
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        if (path.endsWith("/reverse")) {
            Object[] nearest = null;
            double best = 100.0;
            for (Object[] place : PLACES) {
                double km = distanceKm(lat, lon, (Double) place[1], (Double) place[2]);
                if (km <= best) {
                    best = km;
                    nearest = place;
                }
            }
            return nearest == null ? null : place(nearest);
        }
        if (path.endsWith("/forecast")) {
            return forecast(lat, lon, this.fixedTime != null ? this.fixedTime : System.currentTimeMillis() / 1000L);
        }
        return null;
    }

    static String place(Object[] place) {
        return String.format(Locale.ROOT, "{\"name\":\"%s\",\"lat\":%.4f,\"lon\":%.4f}", place[0], place[1], place[2]);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    static String forecast(double lat, double lon, long now) {
        StringBuilder json = new StringBuilder();
        json.append(String.format(Locale.ROOT, "{\"time\":%d,\"current\":%s,\"hourly\":[", now, point(lat, lon, now)));
        long hour = now / 3600L * 3600L;
        for (int i = 1; i <= 24; i++) {
            json.append(i > 1 ? "," : "").append(point(lat, lon, hour + i * 3600L));
        }
        json.append("],\"daily\":[");
        long today = now / 86400L * 86400L;
        for (int d = 0; d < 7; d++) {
            long[] sun = sun(lat, lon, today + d * 86400L);
            json.append(d > 0 ? "," : "").append(String.format(Locale.ROOT, "{\"day\":%d,\"sunrise\":%d,\"sunset\":%d}", today + d * 86400L, sun[0], sun[1]));
        }
        return json.append(String.format(Locale.ROOT, "],\"validUntil\":%d}", today + 6 * 86400L)).toString();
    }

    /** Declination of the sun in degrees on the day of the time. */
    static double declination(long time) {
        int dayOfYear = (int) ((time / 86400L) % 365L + 365L) % 365;
        // Day 0 is 1 January (1970 started a year); the equinox near day 80.
        return 23.44 * Math.sin(2 * Math.PI * (dayOfYear - 80) / 365.0);
    }

    /** Sunrise and sunset in seconds for the UTC day starting at dayStart; polar day spans it. */
    static long[] sun(double lat, double lon, long dayStart) {
        double decl = Math.toRadians(declination(dayStart + 43200L));
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
        double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, cos)))) / 15.0;
        double noon = 12.0 - lon / 15.0;
        return new long[] {dayStart + Math.round((noon - halfDayHours) * 3600), dayStart + Math.round((noon + halfDayHours) * 3600)};
    }

    static String point(double lat, double lon, long time) {
        double solarHour = (((time % 86400L) / 3600.0 + lon / 15.0) % 24.0 + 24.0) % 24.0;
        double decl = declination(time);
        double season = decl / 23.44 * Math.signum(lat) * Math.abs(lat) / 90.0 * 15.0;
        double temp = 28.0 - 0.45 * Math.abs(lat) + season + 5.0 * Math.sin(2 * Math.PI * (solarHour - 9.0) / 24.0);
        double moisture = (Math.sin(Math.toRadians(lat) * 3 + Math.toRadians(lon) * 2 + time / 21600.0) + 1.0) / 2.0;
        int id;
        String description;
        String icon;
        if (moisture < 0.35) {
            id = 800; description = "clear sky"; icon = "01";
        } else if (moisture < 0.55) {
            id = 801; description = "few clouds"; icon = "02";
        } else if (moisture < 0.7) {
            id = 804; description = "overcast clouds"; icon = "04";
        } else if (moisture < 0.88) {
            if (temp <= 0) {
                id = 600; description = "light snow"; icon = "13";
            } else {
                id = 500; description = "light rain"; icon = "10";
            }
        } else if (temp > 18) {
            id = 211; description = "thunderstorm"; icon = "11";
        } else if (temp <= 0) {
            id = 602; description = "heavy snow"; icon = "13";
        } else {
            id = 502; description = "heavy intensity rain"; icon = "10";
        }
        double precipitation = moisture >= 0.7 ? Math.round((moisture - 0.7) * 300) / 10.0 : 0.0;
        long[] sun = sun(lat, lon, time / 86400L * 86400L);
        boolean day = time >= sun[0] && time < sun[1];
        return String.format(Locale.ROOT, "{\"time\":%d,\"temp\":%.1f,\"precipitation\":%.1f,\"weather\":{\"id\":%d,\"description\":\"%s\",\"icon\":\"%s%s\"}}",
                time, temp, precipitation, id, description, icon, day ? "d" : "n");
    }
}
