import re,collections,subprocess,json,os
os.chdir(__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java'))
res=collections.defaultdict(set)
def imports(t):
    d={}
    for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+(\w+))?;?\s*$',t,re.M):
        fq=m.group(1); d[m.group(2) or fq.split('.')[-1]]=fq
    pk=re.search(r'^package\s+([\w.]+)',t,re.M)
    return d,(pk.group(1) if pk else '')
txt=open('app/di2/SwitchingProvider.kt').read()
imp,_=imports(txt)
for br in re.split(r'\n\s*\d+ -> \{', txt):
    vals={}
    for m in re.finditer(r'val (p\d+) = componentImpl\.(\w+)(\.get\(\))?', br):
        vals[m.group(1)]=m.group(2)
    for m in re.finditer(r'\b(p\d+) as ([\w.]+)', br):
        if m.group(1) in vals: res[vals[m.group(1)]].add(imp.get(m.group(2),m.group(2)))
for m in re.finditer(r'componentImpl\.(\w+)\.get\(\) as ([A-Z][\w.]*)', txt):
    if m.group(2)!='Any': res[m.group(1)].add(imp.get(m.group(2),m.group(2)))
files=subprocess.run("grep -rlE 'WalletComponent|di\\.AppComponent|ScreenComponent|SingletonComponentImpl' .",shell=True,capture_output=True,text=True).stdout.split()
for f in files:
    t=open(f).read(); imp,pk=imports(t)
    for m in re.finditer(r'\(([\w.]+)\) *(?:\w+\.)+?(\w+)\.get\(\)',t): res[m.group(2)].add(m.group(1) if '.' in m.group(1) else imp.get(m.group(1),pk+'.'+m.group(1)))
    for m in re.finditer(r'\b([A-Z]\w+) (\w+) = \w+\.(\w+)\.get\(\)',t): res[m.group(3)].add(imp.get(m.group(1),pk+'.'+m.group(1)))
json.dump({k:sorted(v) for k,v in res.items()},open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/members.json','w'),indent=1)
for k in sorted(res): print(k, sorted(res[k]))
