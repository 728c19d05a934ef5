package com.elveria.telugu.gif.telugugif.Common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import c.d.a.c_2;
import c.d.a.h;
import c.d.a.i;
import c.d.b.a_2;
import c.d.b.a_2$b;
import c.d.b.a_2$c;
import c.d.b.a_2$e;
import c.d.b.a_2$f;
import c.d.b.a_2$g;
import c.d.b.c0;
import c.d.b.g1;
import c.d.b.m2;
import c.d.b.n0;
import c.d.b.t4;
import c.d.b.z6;

import com.viapps.applibrery.Activity.AdSource;

import java.util.ArrayList;

/**
 * Application.onCreate runs once per process before any activity, so appContext and adSource are
 * set before screens read them, and stay null until then.
 */
public class Global extends Application {

    public static AdSource adSource;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        adSource = new AdSource(appContext);
        // Flurry analytics initialization
        int defaultOption = i.a;
        ArrayList<h> modules = new ArrayList<>();
        int sessionOption = i.d;
        if (c_2.a()) {
            // An empty key throws here, before any analytics state is written.
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            c0.a = getApplicationContext();
            n0.c().b = "YOUR_FLURRY_API_KEY";
            a_2 agent = a_2.a();
            // The flag is set only as the final step, so a repeated call skips the whole setup.
            if (a_2.k.get()) {
                g1.a(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                g1.a(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (a_2.k.get()) {
                    g1.a(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
                } else {
                    agent.j = modules;
                }
                m2.a();
                agent.b(new a_2$b(agent, this, modules));
                t4 sourceConfig = t4.a();
                z6 targetConfig = z6.a();
                // Each value is copied from sourceConfig into targetConfig; when z6.a() returns
                // null, no values are copied.
                if (targetConfig != null) {
                    targetConfig.a.a(sourceConfig.g);
                    targetConfig.b.a(sourceConfig.h);
                    targetConfig.c.a(sourceConfig.e);
                    targetConfig.d.a(sourceConfig.f);
                    targetConfig.e.a(sourceConfig.k);
                    targetConfig.f.a(sourceConfig.c);
                    targetConfig.g.a(sourceConfig.d);
                    targetConfig.h.a(sourceConfig.j);
                    targetConfig.i.a(sourceConfig.a);
                    targetConfig.j.a(sourceConfig.i);
                    targetConfig.k.a(sourceConfig.b);
                    targetConfig.l.a(sourceConfig.l);
                    targetConfig.n.a(sourceConfig.m);
                    targetConfig.o.a(sourceConfig.n);
                    targetConfig.p.a(sourceConfig.o);
                    targetConfig.q.a(sourceConfig.p);
                }
                n0.c().b();
                z6.a().f.l = true;
                g1.a = true;
                g1.b = 2;
                agent.b(new a_2$c(agent, 10000L, null));
                agent.b(new a_2$g(agent, true, false));
                agent.b(new a_2$e(agent, sessionOption, this));
                agent.b(new a_2$f(agent, false));
                // Set last, after every setup task has been handed to agent.b, so only later calls
                // take the already-initialized branch.
                a_2.k.set(true);
            }
        }
    }
}
