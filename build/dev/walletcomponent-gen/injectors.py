"""Adds to app/di2/ScreenComponent (fragments) and AppComponent (activities) every injector interface
that a Hilt_ base (or an activity) casts its generatedComponent() to, once that interface exists in
the tree. Re-run after other parts add injector interfaces.
A cast target with no methods is listed whatever its name (the Hilt_ bases cast to it, so it is an
injector interface). An activity injector with one method inject*(activity) is listed in AppComponent
when act.py gives the activity a kind; its method, written between the markers in AppComponent,
hands the activity on to app.navigation.ActivityContextListener with that kind."""
import re,os,json
SRC=__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java')
os.chdir(SRC)
idx=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/index.json'))
OWN={'app.di2.ComponentMarker','app.di2.AppComponent','app.di2.ScreenComponent','app.di2.WalletComponent','app.di2.NestedComponent','app.di2.ViewModelBindings'}
frag,act=set(),set()
acts=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/act.json'))
kindof={v['cls']:int(k) for k,v in acts.items()}
actmeth={}
_LEFT=set(l.strip() for l in open(os.environ['DI_LEFT_OUT'])) if os.environ.get('DI_LEFT_OUT') else set()  # as index.py
for dp,dn,fn in os.walk('.'):
    for f in fn:
        if os.path.join(dp,f)[2:] in _LEFT: continue
        if not (f.endswith('.java') or f.endswith('.kt')): continue
        p=os.path.join(dp,f)
        if p.startswith('./app/di2/'): continue
        t=open(p,errors='ignore').read()
        if 'generatedComponent()' not in t: continue
        imps={}
        for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+(\w+))?;?\s*$',t,re.M): imps[m.group(2) or m.group(1).split('.')[-1]]=m.group(1)
        pk=re.search(r'^package\s+([\w.]+)',t,re.M); pk=pk.group(1) if pk else ''
        names=re.findall(r'\(\(?([A-Za-z_][\w.]*)\) *(?:this\.)?generatedComponent\(\)',t)+re.findall(r'generatedComponent\(\) as \(?([A-Za-z_][\w.]*)',t)+re.findall(r'\(([A-Za-z_][\w.]*_GeneratedInjector)\) *\w+;',t)
        isact=bool(re.search(r'Activity\b',f)) and 'Fragment' not in f
        for n in names:
            fq=n if '.' in n else imps.get(n,pk+'.'+n)
            v=idx.get(fq)
            if not v or fq in OWN or v[0]['kind']!='interface': continue
            body=open(v[0]['file'],errors='ignore').read()
            m=re.search(r'interface\s+'+fq.split('.')[-1]+r'\b[^{]*\{(.*)\}',body,re.S)
            if m and '(' in re.sub(r'//.*|/\*.*?\*/','',m.group(1),flags=re.S):
                # an activity injector: fun injectX(activity: Y) / void injectX(Y activity)
                mm=re.search(r'fun\s+(\w+)\s*\(\s*\w+\s*:\s*([\w.]+)\s*\)',m.group(1)) or re.search(r'void\s+(\w+)\s*\(\s*([\w.]+)\s+\w+\s*\)',m.group(1))
                if not mm or not isact: continue
                tfq=mm.group(2) if '.' in mm.group(2) else imps.get(mm.group(2),pk+'.'+mm.group(2))
                bi={}
                for x in re.finditer(r'^import\s+([\w.]+)',body,re.M): bi[x.group(1).split('.')[-1]]=x.group(1)
                bpk=fq.rsplit('.',1)[0]
                tfq=mm.group(2) if '.' in mm.group(2) else bi.get(mm.group(2),bpk+'.'+mm.group(2))
                if tfq not in kindof: continue
                actmeth[fq]=(mm.group(1),tfq,kindof[tfq])
            (act if isact else frag).add(fq)
def patch(path,names,fixed):
    s=open(path).read()
    i=s.index(' implements ',s.index('public final class'))+len(' implements ')
    j=s.index('{',i)
    cur=[x.strip() for x in s[i:j].split(',') if x.strip()]
    fixedset={'app.ui.content.FragmentCallback','FragmentComponent','GeneratedComponent','DefaultViewModelFactories.FragmentEntryPoint','ActivityComponent','FragmentComponentManager.FragmentComponentBuilderEntryPoint','DefaultViewModelFactories.ActivityEntryPoint'}
    keep=[x for x in cur if x in fixedset or (x not in names and x in idx and idx[x][0]['kind']=='interface' and x not in OWN)]
    allx=keep+sorted(n for n in names if n not in keep)
    s=s[:i]+(',\n        ').join(allx)+' '+s[j:]
    open(path,'w').write(s)
    return len(allx)
act|=set(actmeth)
def methods(path):
    s=open(path).read()
    b,e='    // BEGIN activity injector methods (injectors.py)\n','    // END activity injector methods\n'
    body=''.join('    @Override\n    public void %s(%s activity) {\n        new app.navigation.ActivityContextListener(activity, %d).onContextAvailable(activity);\n    }\n\n'%(m,t,k) for _,(m,t,k) in sorted(actmeth.items()))
    if b in s: s=s[:s.index(b)+len(b)]+body+s[s.index(e):]
    else:
        i=s.rindex('}'); s=s[:i]+'\n'+b+body+e+s[i:]
    open(path,'w').write(s)
methods('app/di2/AppComponent.java')
print('fragment injectors',len(frag),'activity injectors',len(act))
print(patch('app/di2/ScreenComponent.java',frag,None), patch('app/di2/AppComponent.java',act,None))
