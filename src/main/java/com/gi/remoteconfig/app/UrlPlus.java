package com.gi.remoteconfig.app;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UrlPlus
{
    /**
     * Reads the whole text at the url in the given encoding and parses it as a JSON object; null
     * when it can't be read or parsed. The flag is kept as the callers pass it.
     */
    public static JSONObject readUrlInJson (String url, String encoding, boolean flag)
    {
        try (InputStream input = new URL (url).openStream ())
        {
            // Lee todo el texto (el delimitador \A es el inicio de la entrada)
            return new JSONObject (new Scanner (input, encoding).useDelimiter ("\\A").next ());
        }
        catch (Exception exception)
        {
            // No se pudo leer o no es JSON
            return null;
        }
    }
}
