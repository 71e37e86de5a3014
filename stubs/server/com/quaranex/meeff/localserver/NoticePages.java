// Stands in for the notices and FAQ pages of the app's server: a few notices (GET /notice/list/v1,
// in NoticeData's shape) and FAQ pages (GET /faq/list/v1: title and url), each with a small plain
// page on this server; and the main screen's popup notices (GET /notice/main/v1, in MainNoticeData's
// shape: a link, the days it runs and an image, a plain coloured PNG served here). The paths are
// guessed: the first commit names no request for them.
package com.quaranex.meeff.localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class NoticePages {
    private NoticePages() {
    }

    private static final String[][] NOTICES = {
            {"2026-12-01T09:00:00Z", "2099-01-01T00:00:00Z", "Welcome to the new My page",
                    "Your profile, rubies and settings are now together on My page."},
            {"2026-11-20T09:00:00Z", "2099-01-01T00:00:00Z", "Service maintenance on Sunday",
                    "The service pauses for one hour on Sunday at 03:00 UTC."},
            {"2026-10-01T09:00:00Z", "2026-10-31T00:00:00Z", "Autumn event has ended",
                    "Thank you for joining the autumn event."},
    };

    /** The main screen's popup notices: their link and their image's colour; each runs from yesterday for a month. */
    private static final String[][] MAIN_NOTICES = {
            {"meeff://notice", "#33B089"},
            {"meeff://eventlist", "#124CD1"},
    };

    private static final String[][] FAQS = {
            {"Account", "How do I change my password? Open Settings, then Change password."},
            {"Profile", "How do I edit my profile? Tap Edit profile on My page."},
            {"Rubies", "What are rubies? Rubies buy items in the shop."},
    };

    static void register(LocalServer server) {
        server.route("/notice/list/v1", call -> {
            JsonArray notices = new JsonArray();
            for (int i = 0; i < NOTICES.length; i++) {
                JsonObject notice = new JsonObject();
                notice.addProperty("startDate", NOTICES[i][0]);
                notice.addProperty("endDate", NOTICES[i][1]);
                notice.addProperty("os", "android,ios");
                notice.add("title", english(NOTICES[i][2]));
                notice.add("content", english(NOTICES[i][2]));
                notice.add("cta", english(server.baseUrl() + "/notice/page/" + i));
                notices.add(notice);
            }
            JsonObject response = new JsonObject();
            response.add("notices", notices);
            call.reply(response);
        });
        server.route("/notice/main/v1", call -> {
            JsonArray notices = new JsonArray();
            for (int i = 0; i < MAIN_NOTICES.length; i++) {
                JsonObject notice = new JsonObject();
                notice.addProperty("startDate", Instant.now().minus(1, ChronoUnit.DAYS).toString());
                notice.addProperty("endDate", Instant.now().plus(30, ChronoUnit.DAYS).toString());
                notice.addProperty("imageUrl", server.baseUrl() + "/notice/main/image/" + i + ".png");
                notice.addProperty("cta", MAIN_NOTICES[i][0]);
                notices.add(notice);
            }
            JsonObject response = new JsonObject();
            response.add("notices", notices);
            call.reply(response);
        });
        for (int i = 0; i < MAIN_NOTICES.length; i++) {
            byte[] png = image(Color.decode(MAIN_NOTICES[i][1]));
            server.route("/notice/main/image/" + i + ".png", call -> call.reply(200, png, "image/png"));
        }
        server.route("/faq/list/v1", call -> {
            JsonArray faqs = new JsonArray();
            for (int i = 0; i < FAQS.length; i++) {
                JsonObject faq = new JsonObject();
                faq.addProperty("title", FAQS[i][0]);
                faq.addProperty("url", server.baseUrl() + "/faq/page/" + i);
                faqs.add(faq);
            }
            JsonObject response = new JsonObject();
            response.add("faqs", faqs);
            call.reply(response);
        });
        for (int i = 0; i < NOTICES.length; i++) {
            page(server, "/notice/page/" + i, NOTICES[i][2], NOTICES[i][3]);
        }
        for (int i = 0; i < FAQS.length; i++) {
            page(server, "/faq/page/" + i, FAQS[i][0], FAQS[i][1]);
        }
    }

    /** A 360x480 PNG of one colour. */
    static byte[] image(Color color) {
        BufferedImage image = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 360, 480);
        graphics.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static JsonObject english(String text) {
        JsonObject set = new JsonObject();
        set.addProperty("en", text);
        return set;
    }

    private static void page(LocalServer server, String path, String title, String text) {
        byte[] html = ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        server.route(path, call -> call.reply(200, html, "text/html; charset=utf-8"));
    }
}
