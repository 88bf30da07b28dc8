package app.api;

import android.util.Log;

import b.e.b.c0.o;
import b.e.b.x;

import g.d0;
import g.r;
import g.s;
import g.t;
import g.w;
import g.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VoucherApi implements t {
    public static SaathiApi api;

    public static b.e.b.e_2 gson;

    public static t authInterceptor;

    static {
        o exclusions = o.b;
        x longPolicy = x.DEFAULT;
        b.e.b.c_2 namingPolicy = b.e.b.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ArrayList allFactories = new ArrayList<>();
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        allFactories.addAll(hierarchyFactories);
        gson = new b.e.b.e_2(exclusions, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, allFactories);

        authInterceptor = (t.a_2 chain) -> {
            String authorization = b.f.a.e_2.e("<username>", "<password>");
            z request = ((g.i0.g.f_2) chain).f;
            s url = request.a;
            request.c.c();
            g.i0.g.f_2 realChain = (g.i0.g.f_2) chain;
            z original = realChain.f;

            z.a_2 requestBuilder = new z.a_2(original);
            requestBuilder.b("Authorization", authorization);
            // replace any existing Content-Type with the form encoding
            r.a_2 headers = requestBuilder.c;
            headers.c("Content-Type", "application/x-www-form-urlencoded");
            headers.d("Content-Type");
            headers.a.add("Content-Type");
            headers.a.add("application/x-www-form-urlencoded");
            Log.e("Header  ppp  :", requestBuilder.toString());
            return realChain.b(requestBuilder.a(), realChain.b_4, realChain.c, realChain.d);
        };
    }

    public static SaathiApi getApi() {
        if (api != null) return api;

        i.o.b_2 builder = new i.o.b_2();
        builder.a("http://api.vendor.example/VoucherApp.svc/");

        g.j0.a_2 logging = new g.j0.a_2();
        logging.d(g.j0.a_2.a_3.BASIC);

        w.b_2 client = new w.b_2();
        client.a(logging);
        client.a(authInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        client.b(30L, unit);
        client.c(30L, unit);
        client.d(30L, unit);
        client.r = true;
        builder.c(new w(client));

        builder.d.add(i.r.a.a_2.c());
        builder.d.add(new i.r.a.a_2(gson));
        api = builder.b().b(SaathiApi.class);
        return api;
    }
}
