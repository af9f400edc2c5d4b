import re,subprocess
def key(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]',v)]
force={'androidx.compose.ui':'1.7.6','androidx.compose.foundation':'1.7.6','androidx.compose.animation':'1.7.6','androidx.compose.runtime':'1.7.6','androidx.compose.material':'1.7.6','androidx.compose.material3':'1.3.1'}
for it in range(8):
    subprocess.run(['python3','gen.py'])
    r=subprocess.run('mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile=tree.txt -DoutputType=text > tree.log 2>&1',shell=True)
    if r.returncode: print('fail'); print(open('tree.log').read()[-2000:]); break
    vers={}
    for l in open('tree.txt'):
        m=re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(compile|runtime|provided)',l)
        if not m: continue
        g,a,t,v,s=m.groups()
        if g=='p': continue
        if g in force: v=force[g]
        ga=g+':'+a
        if ga not in vers or key(v)>key(vers[ga]): vers[ga]=v
    pins={}
    for l in open('pins.txt'):
        g,a,v=l.strip().split(':'); pins[g+':'+a]=v
    changed=False
    for ga,v in vers.items():
        if ga not in pins or key(v)>key(pins[ga]):
            pins[ga]=v; changed=True
    open('pins.txt','w').write(''.join('%s:%s\n'%(ga,v) for ga,v in sorted(pins.items())))
    print('iter',it,len(pins),changed)
    if not changed: break
