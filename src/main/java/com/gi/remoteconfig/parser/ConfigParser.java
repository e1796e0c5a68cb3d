package com.gi.remoteconfig.parser;

import com.gi.remoteconfig.app.UrlPlus;

import org.json.JSONObject;

public class ConfigParser
{
    // INSTANCE
    private static ConfigParser configParser;

    // FUNCTIONS INSTANCE
    public static ConfigParser shareConfigParser ()
    {
        // Si no existe la instancia, la crea
        if (ConfigParser.configParser == null)
        {
            // Crea la instancia
            ConfigParser.configParser = new ConfigParser ();
        }

        // Devuelve la instancia
        return ConfigParser.configParser;
    }

    /**
     * Returns the parsed config, or null when nothing was read; each known section is handed to
     * its parser only when its key is present, so missing sections leave those parsers untouched.
     */
    public JSONObject loadConfigParser (String urlConfig) throws Exception
    {
        // Carga la info desde la url
        JSONObject objectDataConfig = UrlPlus.readUrlInJson (urlConfig, "UTf-8", false);

        // Si se cargó
        if (objectDataConfig != null)
        {
            // Si existe el objeto de la info SplashDialog
            if (objectDataConfig.has ("SplashDialog"))
            {
                // Carga la info de la ventana de desbloqueo
                SplashDialogParser.shareSplashDialogParser ().loadSplashDialogParser (objectDataConfig.getJSONObject ("SplashDialog"));
            }

            // Si existe el objeto de la info rateAppDialog
            if (objectDataConfig.has ("rateAppDialog"))
            {
                // Carga la info de la ventana de rateAppDialog
                RateAppDialogParser.shareRateAppDialogParser ().loadRateAppDialogParser (objectDataConfig.getJSONObject ("rateAppDialog"));
            }

            // Si existe el objeto de la info de moreApps
            if (objectDataConfig.has ("moreApps"))
            {
                // Carga la info de los otros juegos
                MoreAppsParser.shareMoreAppsParser ().loadMoreAppsParser (objectDataConfig.getJSONObject ("moreApps"));
            }

            // Si existe el objeto de la info de TapJoyData
            if (objectDataConfig.has ("TapJoyData"))
            {
                // Carga la info de TapJoy
                TapJoyParser.shareTapJoyParser ().loadTapJoyParser (objectDataConfig.getJSONObject ("TapJoyData"));
            }

            // Si existe el objeto de la info de FlurryData
            if (objectDataConfig.has ("FlurryData"))
            {
                // Carga la info de Flurry
                FlurryParser.shareFlurryParser ().loadFlurryParser (objectDataConfig.getJSONObject ("FlurryData"));
            }
        }

        // Devuelve el objeto
        return objectDataConfig;
    }
}
