package com.tortevo.mobile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for PubNub's network, which can't be reached here: answers the subscribe requests of
 * PubNub's SDK 3.7 with the messages published on their channels. A message's timetoken is its
 * place in the list, counted from 1.
 */
public class PubnubServer {
	private final HttpServer server;
	/** Each published message as {channel, JSON text}. */
	private final List<String[]> messages = new ArrayList<>();
	private int requests;

	public PubnubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/subscribe/", this::subscribe);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized void publish(String channel, String json) {
		messages.add(new String[] {channel, json});
		notifyAll();
	}

	/** Tells whether that many subscribe requests came within ten seconds. */
	public synchronized boolean awaitRequests(int count) throws InterruptedException {
		for (int i = 0; i < 100 && requests < count; i++) {
			wait(100);
		}
		return requests >= count;
	}

	public void stop() {
		server.stop(0);
	}

	/** GET /subscribe/{sub_key}/{channels}/0/{timetoken}; timetoken 0 connects. */
	private synchronized void subscribe(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		List<String> channels = Arrays.asList(path[3].split(","));
		int since = Integer.parseInt(path[5]);
		requests++;
		notifyAll();
		if (since > messages.size()) {
			// A long poll waits at most a second for a message.
			try {
				wait(1000);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
		List<String> found = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (String[] message : messages.subList(since == 0 ? messages.size() : since - 1, messages.size())) {
			if (channels.contains(message[0])) {
				names.add(message[0]);
				found.add(message[1]);
			}
		}
		String body = "[[" + String.join(",", found) + "],\"" + (messages.size() + 1) + "\""
				+ (found.isEmpty() ? "]" : ",\"" + String.join(",", names) + "\"]");
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
