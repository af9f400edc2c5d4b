#!/usr/bin/env python3
"""Java twin of p10-composer.py: rewrites the R8 Composer names (A0.t_2 / A0.m members) to
androidx.compose.runtime.Composer in Java files. Usage: p10-composer-java.py FILE.java..."""
import re,sys
def split_args(s,k):
    depth=1;args=[];start=k;p=k
    while depth>0:
        c=s[p]
        if c in '([{': depth+=1
        elif c in ')]}': depth-=1
        elif c==',' and depth==1: args.append(s[start:p]);start=p+1
        p+=1
    args.append(s[start:p-1]); return [a.strip() for a in args],p
def fix(s):
    t=r'(?:A0\.)?(?:t_2|m)'
    vars_=set(re.findall(r'\b'+t+r'\s+(\w+)\s*[=;,)]',s))
    vars_|=set(re.findall(r'\b(?:A0\.)?t_2\s+(\w+)',s))
    vars_|=set(re.findall(r'\b(?:androidx\.compose\.runtime\.)?(?:ComposerImpl|Composer)\s+(\w+)\s*[=;,)]',s))
    s=re.sub(r'^import A0\.(t_2|m);\n','',s,flags=re.M)
    s=re.sub(r'(?<![\w.])A0\.(?:t_2|m)\b(?![\w.(])','androidx.compose.runtime.Composer',s)
    s=re.sub(r'\(\s*t_2\s*\)','(androidx.compose.runtime.Composer)',s)
    s=re.sub(r'(?<![\w.])t_2(\s+\w+\s*[=;,)])',r'androidx.compose.runtime.Composer\1',s)
    scopes=set()
    for v in sorted(vars_,key=len,reverse=True):
        V=re.escape(v)
        simple=[('W(','startRestartGroup('),('U(','startReplaceGroup('),('m(','createNode('),('f0(','updateRememberedValue('),('j(','changed('),('h(','changedInstance('),('i(','changed('),('f(','changed('),('g(','changed('),('e(','changed('),('l(','consume(')]
        for a,b in simple: s=re.sub(r'(?<![\w.])'+V+r'\.'+re.escape(a),v+'.'+b,s)
        noarg=[('O()','skipToGroupEnd()'),('n()','getCurrentCompositionLocalMap()'),('Y()','startReusableNode()'),('i0()','useNode()'),('I()','rememberedValue()'),('Q()','startDefaults()'),('x()','getDefaultsInvalid()'),('r()','endDefaults()'),('y()','getSkipping()'),('s()','endRestartGroup()'),('q(true)','endNode()'),('q(false)','endReplaceGroup()')]
        for a,b in noarg: s=re.sub(r'(?<![\w.])'+V+r'\.'+re.escape(a),v+'.'+b,s)
        s=re.sub(r'(?<![\w.])'+V+r'\.O\b(?!\()',v+'.getInserting()',s)
        s=re.sub(r'(?<![\w.])'+V+r'\.P\b(?!\()',v+'.getCompoundKeyHash()',s)
        out=[];i=0;key=v+'.L('
        while True:
            j=s.find(key,i)
            if j<0: out.append(s[i:]);break
            if j>0 and (s[j-1].isalnum() or s[j-1] in '._'):
                out.append(s[i:j+len(key)]);i=j+len(key);continue
            args,p=split_args(s,j+len(key))
            out.append(s[i:j]+'('+args[1]+' || !'+v+'.getSkipping())' if len(args)==2 else s[i:p]); i=p
        s=''.join(out)
        scopes|=set(re.findall(r'(\w+)\s*=\s*'+V+r'\.endRestartGroup\(\)',s))
    for sc in scopes:
        s=re.sub(r'(?<![\w.])'+re.escape(sc)+r'\.d\s*=\s*(.+);$',lambda m: sc+'.updateScope('+m.group(1)+');',s,flags=re.M)
        s=re.sub(r'\b(?:A0\.)?(?:C0_2|M0_2|u0_2|n0)\s+'+re.escape(sc)+r'\b','androidx.compose.runtime.ScopeUpdateScope '+sc,s)
    return s
for p in sys.argv[1:]:
    o=open(p).read(); s=fix(o)
    if s!=o: open(p,'w').write(s); print('rewrote',p)
