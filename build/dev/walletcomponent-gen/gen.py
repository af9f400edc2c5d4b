import json,re,subprocess,os,sys
def fieldname(fq):
    s=fq.split('.')[-1]; return s[0].lower()+s[1:]+'Provider'
os.chdir(__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java'))
idx=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/index.json'))
members=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/members.json'))
# extra bindings read by the Application / launch path
members.setdefault('appLifecycleTrackerProvider',['app.home.support.AppLifecycleTracker'])
members.setdefault('initializerProvider',['app.initializer.InAppModule'])
act=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/act.json'))
# Kotlin typealiases (Java sees only the target class): package.Alias -> target, followed to the end
ALIAS={}
KOTLIN_COLLECTIONS={'Set':'java.util.Set','List':'java.util.List','Map':'java.util.Map'}
_LEFT=set(l.strip() for l in open(os.environ['DI_LEFT_OUT'])) if os.environ.get('DI_LEFT_OUT') else set()  # as index.py
for dp,dn,fn in os.walk('.'):
    for f in fn:
        if os.path.join(dp,f)[2:] in _LEFT: continue
        if not f.endswith('.kt'): continue
        t=open(os.path.join(dp,f),errors='ignore').read()
        if 'typealias' not in t: continue
        pk=re.search(r'^package\s+([\w.]+)',t,re.M); pk=pk.group(1) if pk else ''
        for m in re.finditer(r'^(?:(?:internal|public|private)\s+)?typealias\s+(\w+)\s*=\s*([\w.]+)\s*(?:<.*>)?\s*$',t,re.M):
            tg=m.group(2)
            if tg in KOTLIN_COLLECTIONS: tg=KOTLIN_COLLECTIONS[tg]
            elif '.' not in tg:
                im=re.search(r'^import\s+([\w.]+\.'+tg+r')\s*$',t,re.M)
                tg=im.group(1) if im else pk+'.'+tg
            ALIAS[pk+'.'+m.group(1)]=tg
def unalias(fq):
    seen=0
    while fq in ALIAS and seen<5: fq=ALIAS[fq]; seen+=1
    return fq
members={k:[unalias(t) for t in v] for k,v in members.items()}
_have={t for v in members.values() for t in v}
for k,v in act.items():
    for nm,fq in v['fields']+[('debugOnlyKeyListener','debug.DebugKeyListener')]:
        fq=unalias(fq)
        if fq not in _have:
            key=fieldname(fq)
            if key in members:
                parts=fq.split('.')
                key=parts[0]+''.join(x[0].upper()+x[1:] for x in parts[1:])+'Provider'
            members[key]=[fq]; _have.add(fq)
bindings={}   # fqn -> dict(field, aliases)
order=[]
def fieldname(fq):
    pass
def fieldname(fq):
    s=fq.split('.')[-1]; return s[0].lower()+s[1:]+'Provider'
for f,types in members.items():
    if f in ('factory','bindingProvider'): continue
    t=types[0]
    if t not in bindings: bindings[t]={'field':f,'aliases':[]}; order.append(t)
    elif not bindings[t].get('field'): bindings[t]['field']=f; bindings[t].pop('same',None); order.append(t)
    else: bindings[t]['aliases'].append(f)
    for t2 in types[1:]:
        if t2 not in bindings: bindings[t2]={'field':None,'aliases':[],'same':f}
implcache={}
def impls(fq):
    if fq in implcache: return implcache[fq]
    name=fq.split('.')[-1]
    out=subprocess.run(['grep','-rlE',r'(\)|class \w+(<[^>]*>)?)\s*:\s*([^{]*[ ,])?'+name+r'\b|implements [^{]*\b'+name+r'\b|extends '+name+r'\b','.'],capture_output=True,text=True).stdout.split()
    res=[]
    for p in out:
        p=p[2:]
        for k,vs in idx.items():
            for v in vs:
                if v['file']==p and not v['abstract'] and v['kind']=='class':
                    t=open(p).read()
                    imp=v['imps']
                    if imp.get(name)==fq or unalias(imp.get(name,''))==fq or (v['pkg']==fq.rsplit('.',1)[0] and name not in imp):
                        res.append(k)
    # a class that names the interface through an import alias (import a.B as C ... : C)
    for p in subprocess.run(['grep','-rlE',r'^import '+re.escape(fq)+r' as \w+','.'],capture_output=True,text=True).stdout.split():
        t=open(p,errors='ignore').read()
        for al in re.findall(r'^import '+re.escape(fq)+r' as (\w+)',t,re.M):
            for m in re.finditer(r'class (\w+)(?:<[^>]*>)?(?:[^{]*?\))?\s*:\s*(?:[^{]*[ ,])?'+al+r'\b',t,re.S):
                for k,vs in idx.items():
                    if k.split('.')[-1]==m.group(1) and any(v['file']==p[2:] and not v['abstract'] and v['kind']=='class' for v in vs):
                        res.append(k)
    implcache[fq]=sorted(set(res)); return implcache[fq]
def impls_deep(fq,seen=None):
    # concrete classes implementing fq directly or through interfaces that extend it
    seen=seen or set()
    if fq in seen: return []
    seen.add(fq)
    out=list(impls(fq))
    name=fq.split('.')[-1]
    found=subprocess.run(['grep','-rlE',r'interface \w+(<[^>]*>)?\s*:\s*([^{]*[ ,])?'+name+r'\b','.'],capture_output=True,text=True).stdout.split()
    for p in found:
        t=open(p).read()
        pk=re.search(r'^package\s+([\w.]+)',t,re.M); pk=pk.group(1) if pk else ''
        for m in re.finditer(r'interface (\w+)(?:<[^>]*>)?\s*:\s*([^{\n]*)',t):
            if re.search(r'\b'+name+r'\b',m.group(2)):
                out+=impls_deep(pk+'.'+m.group(1),seen)
    return sorted(set(out))
def resolve(simple,info):
    simple=re.sub(r'<.*','',simple).rstrip('?').strip()
    if '.' in simple: return unalias(simple)   # a qualified name may be a typealias too
    if simple in info['imps']: return unalias(info['imps'][simple])
    cand=info['pkg']+'.'+simple
    if cand in idx: return cand
    if cand in ALIAS: return unalias(cand)
    return simple
BASIC={'Context':'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext)',
 'android.content.Context':'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext)',
 'Application':'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.componentContext)',
 'android.app.Application':'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(c.componentContext)'}
def dispatcher(name):
    n=name.lower()
    if 'main' in n or 'ui' in n: return 'kotlinx.coroutines.Dispatchers.getMain()'
    if 'default' in n or 'computation' in n or 'app' in n: return 'kotlinx.coroutines.Dispatchers.getDefault()'
    return 'kotlinx.coroutines.Dispatchers.getIO()'
cases={}; unresolved={}
queue=list(order)
INIT_BASE='app.initializer.InAppModule'
# an interface bound twice under Dagger qualifiers: the parameter name says which implementation
QUALIFIED={'data.session.SessionRepository': lambda nm: 'app.datastore.EncryptedPreferencesStore' if 'encrypt' in nm.lower() else 'app.datastore.PreferencesDataStoreRepository'}
LIB={'config.BranchBuildConfig':'WalletComponent.buildConfig(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext))',
 'com.google.android.play.core.review.ReviewManager':'com.google.android.play.core.review.ReviewManagerFactory.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext))',
 # an R8-merged class: the activities' injector built it with kind 23
 'directdeposit.DirectDepositNavigator':'new directdeposit.DirectDepositNavigator(23)',
 'kotlinx.coroutines.CoroutineDispatcher':'kotlinx.coroutines.Dispatchers.getIO()',
 # the application's coroutine scope: lives with the process, a failing child does not cancel it
 'kotlinx.coroutines.CoroutineScope':'kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()))',
 'com.mixpanel.android.mpmetrics.MixpanelAPI':'WalletComponent.mixpanel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext))',
 'com.squareup.moshi.Moshi':'com.alleria.networking.impl.adapters.AppMoshi.create()',
 'com.braze.Braze':'com.braze.Braze.getInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext))',
 'com.braze.ui.inappmessage.BrazeInAppMessageManager':'com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance()',
 'com.google.android.gms.tapandpay.TapAndPayClient':'com.google.android.gms.tapandpay.TapAndPay.getClient(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.componentContext))',
 # the address-verification SDK's clients (stand-ins in stubs/sdk): their service's address goes through the
 # app's base-URL setting (app.config.ApiBaseUrl), as every API client's does
 'com.zenlenix.api.us_street.Client':'new com.zenlenix.api.us_street.Client(app.config.ApiBaseUrl.resolve("https://api.zenlenix.example/us_street/lookup"))',
 'zendesk.conversationkit.internal.AvailabilityChecker':'new zendesk.conversationkit.internal.AvailabilityChecker()',
 'com.zenlenix.api.us_autocomplete_pro.Client':'new com.zenlenix.api.us_autocomplete_pro.Client(app.config.ApiBaseUrl.resolve("https://api.zenlenix.example/us_autocomplete_pro/lookup"))',
 # the sets the graph assembles (Braze's blocked activities, the session storages): no part of the app
 # contributes an element, so each is empty
 'java.util.Set':'java.util.Collections.emptySet()',
 # app.deeplink4.DeepLinkHandler's link handlers (a Set<Handler>, element = a class to bind or a Java expression):
 # six name Handler through the typealias deeplink.DeepLinkHandlerContract or an import alias, which impls() misses;
 # app.deeplinks.DeepLinkHandler serves two kinds (0 instant-card/activate, 1 screens/org-search)
 'java.util.Set<app.deeplink.api.Handler>':['deeplink.MfaDeepLinkHandler','deeplink.ClaimWalletAccountDeepLinkHandler',
  'app.deeplink3.DeepLinkHandler','app.deeplink3.LoginDeepLinkHandler','app.deeplink3.WriteReviewDeepLinkHandler',
  'app.deeplink2.DeepLinkHandler','new app.deeplinks.DeepLinkHandler(new app.networkinfo.ConfigFlagSource(0), 0)',
  'new app.deeplinks.DeepLinkHandler(new app.networkinfo.ConfigFlagSource(1), 1)',
  'new app.deeplink3.HomeTabDeepLinkHandler(app.home.support.HomeActivityLauncher.INSTANCE)']}
# an interface with several implementations in the tree: the one its callers expect (GeocoderHolder reads the
# contract as app.notifications.NotificationsRepository; app.preauth's only wraps it)
IMPL={'app.suspend.NotificationsRepositoryContract':'app.notifications.NotificationsRepository'}
# the Retrofit services: app.network.ApiServices creates each one (its optionsOf table lists them)
SERVICES_MODULE='app.network.ApiServices'
SERVICES={}
_svc=open('app/network/ApiServices.kt').read()
_svc_imps=dict((m.group(1).split('.')[-1],m.group(1)) for m in re.finditer(r'^import\s+([\w.]+)\s*$',_svc,re.M))
for m in re.finditer(r'^\s*(\w+)::class\.java\s*->',_svc,re.M):
    SERVICES[_svc_imps.get(m.group(1),'app.network.'+m.group(1))]=True
def plan(fq):
    if fq in LIB: return LIB[fq],None
    if fq in SERVICES:
        if SERVICES_MODULE not in bindings:
            bindings[SERVICES_MODULE]={'field':fieldname(SERVICES_MODULE),'aliases':[]}; order.append(SERVICES_MODULE); queue.append(SERVICES_MODULE)
        return '(%s) ((%s) c.%s.get()).create(%s.class)'%(fq,SERVICES_MODULE,bindings[SERVICES_MODULE]['field'],fq),None
    if fq in ('app.initialization.InAppModule',INIT_BASE):
        subs=[k for k in impls(INIT_BASE) if k!='app.jobs.CompositeJob']
        if not subs: return None,'no start-up modules (subclasses of %s) in the tree'%INIT_BASE
        args=[]
        for r in subs:
            if r not in bindings:
                bindings[r]={'field':fieldname(r),'aliases':[]}; order.append(r); queue.append(r)
            args.append('c.%s.get()'%(bindings[r]['field']))
        return 'new app.jobs.CompositeJob(new java.util.LinkedHashSet<Object>(java.util.Arrays.asList(%s)))'%', '.join(args),None
    vs=idx.get(fq)
    if not vs: return None,'class %s not in the tree'%fq
    v=vs[0]; target=fq
    # a Kotlin object is bound to its one instance
    if v['kind']=='object' and v.get('lang')=='kt': return '%s.INSTANCE'%fq,None
    if v['abstract'] or v['kind']!='class':
        im=impls(fq)
        if len(im)>1 and IMPL.get(fq) in im: im=[IMPL[fq]]
        if len(im)>1:
            same=[x for x in im if x.rsplit('.',1)[0]==fq.rsplit('.',1)[0]]
            dflt=[x for x in im if x.split('.')[-1].startswith('Default')]
            # a screen (fragment/activity) that implements the interface for itself is never the binding
            plain=[x for x in im if not re.search(r'(Fragment|Activity|Dialog)$',x)]
            impl=[x for x in im if x.endswith('Impl')]
            im=same if len(same)==1 else (dflt if len(dflt)==1 else (impl if len(impl)==1 else (plain if len(plain)==1 else im)))
        if len(im)!=1: return None,'%s: %d implementations %s'%(fq,len(im),im[:4])
        target=im[0]; v=idx[target][0]
    if v['params'] is None: v['params']=[]
    args=[]
    for nm,ty,hasdef in v['params']:
        if ty.startswith('(') or '->' in ty:
            return None,'%s: function parameter %s'%(target,nm)
        if re.match(r'(javax\.inject\.)?Provider<',ty) and resolve('Provider',v) in ('javax.inject.Provider','Provider'):
            # a provider, read when needed (breaks a construction cycle): the binding's own provider field
            inner=resolve(ty[ty.index('<')+1:ty.rindex('>')].strip(),v)
            if inner not in bindings:
                bindings[inner]={'field':fieldname(inner),'aliases':[]}; order.append(inner); queue.append(inner)
            args.append('c.%s'%(bindings[inner]['field'] or bindings[inner]['same'])); continue
        r=resolve(ty,v)
        if r in QUALIFIED: r=QUALIFIED[r](nm)
        base=re.sub(r'<.*','',ty).rstrip('?').strip()
        if base in BASIC or r in BASIC: args.append(BASIC.get(r,BASIC.get(base))); continue
        if base in ('CoroutineDispatcher','kotlinx.coroutines.CoroutineDispatcher') or r=='kotlinx.coroutines.CoroutineDispatcher': args.append(dispatcher(nm)); continue
        if base=='Set' and '<' in ty:
            # a multibinding: every implementation in the tree of the element type
            inner=re.sub(r'@\w+\s*','',ty[ty.index('<')+1:ty.rindex('>')]).strip()
            subs=LIB.get('java.util.Set<%s>'%resolve(inner,v)) or impls_deep(resolve(inner,v))
            if not subs: return None,'%s: no implementations of %s for %s'%(target,inner,nm)
            items=[]
            for sfq in subs:
                if sfq.startswith('new '): items.append(sfq); continue
                if sfq not in bindings:
                    # as for a plain parameter: a name already taken gets the package's last part in front
                    fn=fieldname(sfq)
                    if any(b.get('field')==fn or fn in b['aliases'] for b in bindings.values()) or fn in members:
                        fn=(sfq.split('.')[-2] if '.' in sfq else 'x')+sfq.split('.')[-1]+'Provider'
                    bindings[sfq]={'field':fn,'aliases':[]}; order.append(sfq); queue.append(sfq)
                items.append('c.%s.get()'%bindings[sfq]['field'])
            args.append('new java.util.LinkedHashSet(java.util.Arrays.asList(%s))'%', '.join(items)); continue
        if base in ('String','Int','Long','Boolean','Float','Double','List','Map','Set','int','boolean','long','String[]'):
            return None,'%s: parameter %s: %s'%(target,nm,ty)
        if r not in bindings:
            fn=fieldname(r)
            if any(b.get('field')==fn or fn in b['aliases'] for b in bindings.values()) or fn in members:
                fn=(r.split('.')[-2] if '.' in r else 'x')+r.split('.')[-1]+'Provider'
            bindings[r]={'field':fn,'aliases':[]}; order.append(r); queue.append(r)
        b=bindings[r]; fld=b['field'] or b['same']
        jt=r
        args.append('(%s) c.%s.get()'%(jt,fld))
    return 'new %s(%s)'%(target,', '.join(args)),None
# ---- view models: the keys of app/di2/ViewModelBindings, built by SwitchingProvider ----
_vmb=open('app/di2/ViewModelBindings.java').read()
VMS={int(m.group(2)):m.group(1) for m in re.finditer(r'builder\.put\("([\w.]+)", \(javax\.inject\.Provider\) binding(\d+)\)',_vmb)}
VMS[1]='app.passcode.flow.PasscodeResultHandler'   # bindingProvider (DoubleCheck), read by other view models
SSH=('SavedStateHandle','androidx.lifecycle.SavedStateHandle')
PRIM=('String','Int','Long','Boolean','Float','Double','List','Map','Set')
def vm_params(fq):
    v=idx[fq][0]
    return v,(v['params'] or [])
def vm_register(fq):
    if fq not in idx: return
    v,ps=vm_params(fq)
    for nm,ty,hasdef in ps:
        if ty.startswith('(') or '->' in ty: continue
        r=resolve(ty,v); base=re.sub(r'<.*','',ty).rstrip('?').strip()
        if r in QUALIFIED: r=QUALIFIED[r](nm)
        if base in SSH or base in BASIC or r in BASIC or base in PRIM: continue
        if base in ('CoroutineDispatcher','kotlinx.coroutines.CoroutineDispatcher','CoroutineScope','kotlinx.coroutines.CoroutineScope') or r in ('kotlinx.coroutines.CoroutineDispatcher','kotlinx.coroutines.CoroutineScope'): continue
        if r in ('androidx.lifecycle.SavedStateHandle','android.content.Context','android.app.Application'): continue
        if r not in bindings:
            fn=fieldname(r)
            if any(b.get('field')==fn or fn in b['aliases'] for b in bindings.values()) or fn in members:
                fn=(r.split('.')[-2] if '.' in r else 'x')+r.split('.')[-1]+'Provider'
            bindings[r]={'field':fn,'aliases':[]}; order.append(r); queue.append(r)
for _i,_fq in sorted(VMS.items()): vm_register(_fq)
while queue:
    fq=queue.pop(0)
    if bindings[fq].get('field') is None: continue
    code,err=plan(fq)
    if code: cases[fq]=code
    else: unresolved[fq]=err
json.dump(dict(bindings=bindings,order=order,cases=cases,unresolved=unresolved),open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/plan.json','w'),indent=1)
print(len(order),'bindings',len(cases),'built',len(unresolved),'unresolved')
for k,v in unresolved.items(): print(' -',v)

# ---- methods (unscoped bindings) ----
METHODS_EXTRA={}
METHODS={'createEventTracker':'app.analytics2.EventTracker','eventTracker':'app.analytics2.EventTracker',
 'createSupportSubmitter':'app.support2.SupportSubmitter','createGeocoder':'app.conversation.GeocoderHolder',
 'createNotifier':'location2.AtmSearchClient','createEventEmitter':'app.login.FeatureAccessProvider',
 'createWalletRepository':'app.preauth.WalletManagerRepository','reviewManager':'com.google.android.play.core.review.ReviewManager',
 'createTransactionSync':'com.google.android.play.core.review.ReviewManager'}
for m,t in METHODS.items():
    if t not in bindings:
        bindings[t]={'field':fieldname(t),'aliases':[]}; order.append(t); queue.append(t)
while queue:
    fq=queue.pop(0)
    if bindings[fq].get('field') is None or fq in cases or fq in unresolved: continue
    code,err=plan(fq)
    if code: cases[fq]=code
    else: unresolved[fq]=err
# a case is buildable only if every class it names exists and every binding it reads is buildable
def names_ok(code):
    for t in re.findall(r'\(([\w.]+)\) c\.',code)+re.findall(r'new ([\w.]+)\(',code):
        if t not in idx and t not in LIB and not t.startswith(('dagger.','kotlinx.','android.','com.braze.','com.google.','com.squareup.','java.')): return False
    return True
changed=True
while changed:
    changed=False
    for fq in list(cases):
        code=cases[fq]
        bad=None
        if not names_ok(code): bad='%s: names a class not in the tree'%fq
        for fld in re.findall(r'c\.(\w+)\.get\(\)',code):
            for t,b in bindings.items():
                if (b.get('field')==fld) and t in unresolved: bad='%s: needs %s'%(fq,t)
        if bad:
            unresolved[fq]=bad; del cases[fq]; changed=True
# field names must be unique: a generated name (not one the callers read) that repeats gets a number
_used=set(); _member_names=set(members)
for t in order:
    b=bindings[t]
    if not b.get('field'): continue
    fn=b['field']
    if fn in _used:
        if fn in _member_names:
            # the callers' name stays with the first binding that claimed it; rename this one
            pass
        n=2
        while fn[:-len('Provider')]+str(n)+'Provider' in _used or fn[:-len('Provider')]+str(n)+'Provider' in _member_names: n+=1
        fn=fn[:-len('Provider')]+str(n)+'Provider' if fn.endswith('Provider') else fn+str(n)
        for bb in bindings.values():
            if bb.get('same')==b['field'] and bb is not b: pass
        b['field']=fn
    _used.add(fn); _used.update(b['aliases'])
fields=[t for t in order if bindings[t].get('field')]
ids={t:i for i,t in enumerate(fields)}
# a class bound under its own name and under an interface it implements, built the same way: the interface's
# binding hands on to the class's, so both keys share one instance (LocationPreferencesStore opens its
# DataStore file once)
for t in fields:
    code=cases.get(t)
    m=re.match(r'new ([\w.]+)\(',code or '')
    if m and m.group(1)!=t and m.group(1) in ids and cases.get(m.group(1))==code:
        cases[t]='(%s) c.%s.get()'%(m.group(1),bindings[m.group(1)]['field'])
L=[]
L.append('''package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import inject.DoubleCheck;
import inject.Provider;

/**
 * The singleton component: created once by the Application's component manager (RetryPolicy kind
 * 15) and kept for the life of the process. Every binding is a provider field; the scoped ones are
 * wrapped in DoubleCheck, so each is built once, on its first get(), by {@link Binding}. Fields that
 * callers read under a second name hold the same provider object. The activity-retained component
 * ({@link NestedComponent}) is built from here for each activity.
 *
 * Generated from the callers' reads (field name, and the type they cast to) and the constructors of
 * the classes in the tree; a binding whose class or dependencies are not in the tree yet throws
 * IllegalStateException naming what is missing when it is first requested.
 */
public final class WalletComponent implements ComponentMarker, injection.Dependencies, entrypoint.StartupEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
    public final WalletComponent self = this;

    /** Hilt's fragment getContext() flag: no module of the app sets it, so the fix stays on (Hilt's default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
    /** Holds the application context; read through ApplicationContextModule_ProvideContextFactory. */
    public final ApplicationContextModule componentContext;
    public final ApplicationContextModule applicationContextModule;
''')
for t in fields:
    b=bindings[t]
    multi=any(len(members.get(n,[]))>1 for n in [b['field']]+b['aliases'])
    pt='Provider<%s>'%t if (t in idx and not multi) else 'Provider'
    L.append('    /** %s */\n    public final %s %s;'%(t,pt,b['field']))
    for a in b['aliases']:
        L.append('    /** %s: the same provider as %s. */\n    public final %s %s;'%(t,b['field'],pt,a))
# same-type aliases from 'same'
L.append('''
    public WalletComponent(ApplicationContextModule applicationContextModule) {
        this.componentContext = applicationContextModule;
        this.applicationContextModule = applicationContextModule;''')
for t in fields:
    b=bindings[t]
    L.append('        this.%s = DoubleCheck.wrap(new Binding(this, %d));'%(b['field'],ids[t]))
    for a in b['aliases']: L.append('        this.%s = this.%s;'%(a,b['field']))
L.append('    }\n')
for m,t in METHODS.items():
    jt=t if (t in idx or t in LIB) else 'Object'
    cast='(%s) '%jt if jt!='Object' else ''
    L.append('    /** A new %s on each call (unscoped). */\n    public %s %s() {\n        return %snew Binding(this, %d).get();\n    }\n'%(t.split('.')[-1],jt,m,cast,ids[t]))
L.append('''    /**
     * The build the app runs as, read from the installed package: its application id, its version
     * name, and whether it is a debuggable build.
     */
    static config.BranchBuildConfig buildConfig(android.content.Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = null;
        }
        boolean debuggable = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new config.BranchBuildConfig(context.getPackageName(), version == null ? "" : version, debuggable);
    }

    /**
     * The Mixpanel client for the project token of the deployment (string mixpanel_token); without
     * a token, tracking starts opted out.
     */
    static com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel(android.content.Context context) {
        String token = context.getString(com.alleria.uberprocard.R.string.mixpanel_token);
        return com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context, token, token.isEmpty(), false);
    }

    /** The context module; the view-model switching provider reads it through this accessor. */
    public static ApplicationContextModule getComponentContext(WalletComponent walletComponent) {
        return walletComponent.componentContext;
    }

    /**
     * Hilt's ActivityRetainedComponentManager asks for this builder (through EntryPoints) once per
     * activity; the built component lives as long as the activity's retained ViewModel.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        final WalletComponent walletComponent = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new NestedComponent(walletComponent);
            }
        };
    }

    /** Builds the binding with the given id; see the field comments for the id order. */
    static final class Binding implements Provider {
        final WalletComponent c;
        final int id;

        Binding(WalletComponent c, int id) {
            this.c = c;
            this.id = id;
        }

        @Override
        public Object get() {
            WalletComponent c = this.c;
            switch (id) {''')
for t in fields:
    i=ids[t]
    if t in cases:
        L.append('                case %d: // %s\n                    return %s;'%(i,t,cases[t]))
    else:
        msg=unresolved.get(t,'no plan').replace('"',"'")
        L.append('                case %d: // %s\n                    throw new IllegalStateException("No binding for %s: %s");'%(i,t,t,msg))
L.append('''                default:
                    throw new AssertionError(id);
            }
        }
    }
}
''')
open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/WalletComponent.java','w').write('\n'.join(L))
print(len(fields),'fields',len(cases),'built')

# ---- ActivityContextListener ----
def base_lines():
    out=[]
    for nm,fq in (('appConfiguration','app.config.AppConfiguration'),('debugOnlyKeyListener','debug.DebugKeyListener')):
        if fq in cases and fq in idx: out.append('            activity.%s = component.%s.get() as %s'%(nm,bfield(fq),fq))
        else: out.append('            // %s: not injected until its binding can be built (%s)'%(nm,unresolved.get(fq,fq+' not in the tree')))
    return '\n'.join(out)
def bfield(fq):
    b=bindings.get(fq)
    if not b: return None
    return b.get('field') or b.get('same')
K=[]
K.append("""package app.navigation

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di2.AppComponent
import app.di2.WalletComponent
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injects one activity when its context becomes available (registered in the activity's
 * constructor or init block, so it runs in onCreate before super.onCreate returns). [kind] says
 * which activity [activity] is; a mismatched pair throws ClassCastException. Every field is read
 * from the singleton component reached through the activity's own component (an [AppComponent]),
 * and injection runs at most once per listener.
 */
class ActivityContextListener(
    private val activity: Any,
    private val kind: Int,
) : OnContextAvailableListener {

    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (injected) return
        injected = true
        val component = ((activity as GeneratedComponentManager<*>).generatedComponent() as AppComponent).scope
        if (activity is BaseNavigationActivity) {
%s
        }
        inject(component)
    }

    private fun inject(c: WalletComponent) {
        when (kind) {""" % base_lines())
for k in sorted(act, key=int):
    v=act[k]
    K.append('            %s -> {\n                val a = activity as %s' % (k, v['cls']))
    for nm,fq in v['fields']:
        fq=unalias(fq)
        # BaseNavigationActivity's own fields are set above for every coordinator activity.
        if k!='2' and nm in ('appConfiguration','debugOnlyKeyListener'): continue
        f=bfield(fq)
        tgt=fq if bindings.get(fq,{}).get('field') else next((t for t,b in bindings.items() if b.get('field')==f),fq)
        if tgt in cases and (fq in idx or fq in LIB):
            K.append('                a.%s = c.%s.get() as %s' % (nm, f, fq))
        else:
            why=unresolved.get(tgt,'%s not in the tree'%fq)
            K.append('                // %s: not injected until its binding can be built (%s)' % (nm, why))
    K.append('            }')
K.append("""            else -> throw AssertionError(kind)
        }
    }
}
""")
open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/ActivityContextListener.kt','w').write('\n'.join(K))
json.dump(dict(bindings=bindings,order=order,cases=cases,unresolved=unresolved),open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/plan.json','w'),indent=1)

# ---- SwitchingProvider (view models) ----
KCTX='dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.componentContext)'
KAPP='dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.componentContext)'
def kdispatcher(name):
    n=name.lower()
    if 'main' in n or 'ui' in n: return 'kotlinx.coroutines.Dispatchers.Main'
    if 'default' in n or 'computation' in n: return 'kotlinx.coroutines.Dispatchers.Default'
    return 'kotlinx.coroutines.Dispatchers.IO'
def vm_code(fq):
    if fq not in idx: return None,'class %s not in the tree'%fq
    v,ps=vm_params(fq)
    if v['abstract'] or v['kind']!='class': return None,'%s is not a concrete class'%fq
    args=[]
    for nm,ty,hasdef in ps:
        base=re.sub(r'<.*','',ty).rstrip('?').strip()
        r=resolve(ty,v)
        if r in QUALIFIED: r=QUALIFIED[r](nm)
        if ty.startswith('(') or '->' in ty:
            if hasdef: continue
            return None,'%s: function parameter %s'%(fq,nm)
        if base in SSH or r=='androidx.lifecycle.SavedStateHandle': args.append('%s = moduleImpl.viewModelStore'%nm); continue
        if r=='kotlinx.coroutines.CoroutineDispatcher': base='CoroutineDispatcher'
        if r=='kotlinx.coroutines.CoroutineScope': base='CoroutineScope'
        if r=='android.content.Context': base='Context'
        if base in ('Context','android.content.Context'): args.append('%s = %s'%(nm,KCTX)); continue
        if base in ('Application','android.app.Application'): args.append('%s = %s'%(nm,KAPP)); continue
        if base in ('CoroutineDispatcher','kotlinx.coroutines.CoroutineDispatcher'): args.append('%s = %s'%(nm,kdispatcher(nm))); continue
        if base in ('CoroutineScope','kotlinx.coroutines.CoroutineScope'):
            # a long-lived scope of the application's work (not the view model's own)
            args.append('%s = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)'%nm); continue
        if base in PRIM:
            if hasdef: continue
            return None,'%s: parameter %s: %s'%(fq,nm,ty)
        b=bindings.get(r); f=(b.get('field') or b.get('same')) if b else None
        tgt=r if (b and b.get('field')) else next((t for t,bb in bindings.items() if bb.get('field')==f),r)
        if not f or tgt not in cases:
            if hasdef: continue
            return None,'%s: needs %s (%s)'%(fq,r,unresolved.get(tgt,'no binding'))
        cast=r+('?' if ty.rstrip().endswith('?') else '')
        if '<' in ty: cast=r+ty[ty.index('<'):]
        args.append('%s = componentImpl.%s.get() as %s'%(nm,f,cast))
    return '%s(%s)'%(fq,(',\n          ').join(args)),None
S=[]
S.append('''package app.di2

import inject.Provider

/**
 * Builds the view model (or view-model helper) bound to [providerId]: the ids are the binding
 * numbers of [ViewModelBindings] (its map keys say which class each id builds; id 1 is its
 * bindingProvider). Every call builds a new instance; each dependency is read from the singleton
 * component ([componentImpl]) and the saved state from the view-model component ([moduleImpl]).
 *
 * Generated by build/dev/walletcomponent-gen (gen.py) from the primary constructors of the classes
 * in the tree, like WalletComponent; an id whose class or dependencies are not in the tree yet throws
 * IllegalStateException naming what is missing.
 */
@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
class SwitchingProvider(
  val componentImpl: WalletComponent,
  val moduleImpl: ViewModelBindings,
  val providerId: Int,
) : Provider<Any> {

  override fun get(): Any {
    return when (providerId) {''')
vm_unres={}
for i,fq in sorted(VMS.items()):
    code,err=vm_code(fq)
    if code:
        S.append('      %d -> %s'%(i,code))
    else:
        vm_unres[i]=err
        S.append('      // %s\n      %d -> throw IllegalStateException("No view model for id %d: %s")'%(fq,i,i,err.replace('"',"'").replace('$','')))
S.append('''      else -> throw AssertionError(providerId)
    }
  }
}
''')
open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/SwitchingProvider.kt','w').write('\n'.join(S))
print('view models',len(VMS),'built',len(VMS)-len(vm_unres))
