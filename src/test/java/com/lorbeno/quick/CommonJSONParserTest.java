/*
 * Pins down what CommonJSONParser.parse must return. JSON ints, strings and booleans, and nested
 * arrays and objects, come back as Integer, String, Boolean, List and Map. Numbers that are not
 * ints, and JSON null, keep their key but map to null. Null input, truncated text or a top-level
 * array give null instead of a map.
 */
package com.lorbeno.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbeno.quick.utils.CommonJSONParser;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * CommonJSONParser的规则:pay与setUserInfo依赖于此
 */
public class CommonJSONParserTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets a fresh
     * parser.
     */
    private final CommonJSONParser parser = new CommonJSONParser();

    @Test
    public void keepsIntsStringsBooleansArraysAndObjects() {
        Map<String, Object> map = parser.parse("{\"count\":2,\"name\":\"a\",\"ok\":true,"
                + "\"list\":[1,\"b\",[false]],\"role\":{\"level\":3}}");
        assertEquals(2, map.get("count"));
        assertEquals("a", map.get("name"));
        assertEquals(true, map.get("ok"));
        // assertEquals uses List.equals, so any List implementation passes, as long as it holds
        // Integer 1, the string b and a one-element list of false.
        assertEquals(Arrays.asList(1, "b", Collections.singletonList(false)), map.get("list"));
        assertEquals(Collections.singletonMap("level", 3), map.get("role"));
    }

    @Test
    public void longsDoublesAndJsonNullBecomeNull() {
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it is not an int and is expected
        // to map to null, like 6.5.
        Map<String, Object> map = parser.parse("{\"big\":3000000000,\"price\":6.5,\"none\":null,\"list\":[6.5]}");
        // containsKey separates a key kept with a null value from a key dropped entirely, which
        // map.get alone cannot tell apart.
        assertTrue(map.containsKey("big") && map.containsKey("price") && map.containsKey("none"));
        assertNull(map.get("big"));
        assertNull(map.get("price"));
        assertNull(map.get("none"));
        // The same rule holds inside arrays: the double stays as a null element, so the list
        // length is still 1.
        assertEquals(Collections.singletonList(null), map.get("list"));
    }

    @Test
    public void nullOrMalformedTextGivesNull() {
        assertNull(parser.parse(null));
        assertNull(parser.parse("{\"count\":"));
        // Valid JSON, but the top level is not an object, so no map is expected.
        assertNull(parser.parse("[1,2]"));
    }
}
