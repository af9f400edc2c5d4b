/*
 * Three shared Ho.e_2 constants, built from "GET", HeaderSet.DEFAULT and null.
 */
package http;

public abstract class HttpMethods {
    public static final Ho.e_2 GET_METHOD = new Ho.e_2("GET");
    public static final Ho.e_2 CUSTOM_METHOD = new Ho.e_2(HeaderSet.DEFAULT);
    public static final Ho.e_2 NO_METHOD = new Ho.e_2(null);
}
