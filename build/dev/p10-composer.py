#!/usr/bin/env python3
"""Rewrites R8 Composer member names (A0.t_2 / A0.m, see build/shortened-names.tsv) to the real
androidx.compose.runtime.Composer API in Kotlin files. Usage: p10-composer.py FILE.kt..."""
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
    s=re.sub(r'(\w+)\.shouldExecute\(([^\n]*?), (\w+ and 1)\)\) \{', lambda m: '('+m.group(2)+' || !'+m.group(1)+'.skipping)) {', s)
    vars_=set(re.findall(r'\b(?:val|var)\s+(\w+)\s*(?::\s*[\w.]+)?\s*=\s*[^\n]*?\bas\s+(?:A0\.)?t_2\b',s))
    vars_|=set(re.findall(r'\b(\w+)\s*:\s*(?:A0\.)?m\??\s*[,)]',s))
    vars_|=set(re.findall(r'\b(?:val|var)\s+(\w+)\s*(?::\s*[\w.]+)?\s*=\s*[^\n]*?\bas\s+(?:androidx\.compose\.runtime\.)?(?:Composer|ComposerImpl)\b',s))
    vars_|=set(re.findall(r'\b(\w+)\s*:\s*(?:androidx\.compose\.runtime\.)?Composer\??\s*[,)]',s))
    s=re.sub(r'\bas\s+A0\.t_2\b','as Composer',s); s=re.sub(r'\bas\s+t_2\b(?!\.)','as Composer',s)
    s=re.sub(r'^(?!import )(.*)$',lambda m: re.sub(r'(?<![\w.])A0\.m\b(?![.\w(])','Composer',m.group(1)),s,flags=re.M)
    s=re.sub(r'^import A0\.t_2\n','',s,flags=re.M); 
    if re.search(r'^import A0\.m$',s,flags=re.M):
        s=re.sub(r'^import A0\.m$','import androidx.compose.runtime.Composer',s,flags=re.M)
        s=re.sub(r'(:\s*)m(\??\s*[,)=])',r'\1Composer\2',s)
    elif 'Composer' in s and not re.search(r'^import androidx\.compose\.runtime\.Composer$',s,flags=re.M):
        m=re.search(r'^import ',s,flags=re.M)
        if m: s=s[:m.start()]+'import androidx.compose.runtime.Composer\n'+s[m.start():]
    scopes=set()
    for v in sorted(vars_,key=len,reverse=True):
        V=re.escape(v)
        simple=[('W(','startRestartGroup('),('U(','startReplaceGroup('),('m(','createNode('),('f0(','updateRememberedValue('),('j(','changed('),('h(','changedInstance('),('i(','changed('),('f(','changed('),('g(','changed('),('e(','changed('),('l(','consume(')]
        for a,b in simple: s=re.sub(r'(?<![\w.])'+V+r'\.'+re.escape(a),v+'.'+b,s)
        noarg=[('O()','skipToGroupEnd()'),('n()','currentCompositionLocalMap'),('Y()','startReusableNode()'),('i0()','useNode()'),('I()','rememberedValue()'),('Q()','startDefaults()'),('x()','defaultsInvalid'),('r()','endDefaults()'),('y()','skipping'),('s()','endRestartGroup()'),('q(true)','endNode()'),('q(false)','endReplaceGroup()')]
        for a,b in noarg: s=re.sub(r'(?<![\w.])'+V+r'\.'+re.escape(a),v+'.'+b,s)
        s=re.sub(r'(?<![\w.])'+V+r'\.O\b(?!\()',v+'.inserting',s)
        s=re.sub(r'(?<![\w.])'+V+r'\.P\b(?!\()',v+'.compoundKeyHash',s)
        # shouldExecute: L(flags, cond) -> shouldExecute(cond, flags)
        out=[];i=0;key=v+'.L('
        while True:
            j=s.find(key,i)
            if j<0 or (j>0 and (s[j-1].isalnum() or s[j-1] in '._')):
                if j<0: out.append(s[i:]);break
                out.append(s[i:j+len(key)]);i=j+len(key);continue
            args,p=split_args(s,j+len(key))
            if len(args)==2: out.append(s[i:j]+'('+args[1]+' || !'+v+'.skipping)')
            else: out.append(s[i:p])
            i=p
        s=''.join(out)
        scopes|=set(re.findall(r'\b(?:val|var)\s+(\w+)\s*=\s*'+V+r'\.endRestartGroup\(\)',s))
    for sc in scopes:
        s=re.sub(r'(?<![\w.])'+re.escape(sc)+r'\.d\s*=\s*(.+)$',lambda m: sc+'.updateScope('+m.group(1).rstrip()+(' as (Composer, Int) -> Unit)' if not m.group(1).strip().startswith('{') else ')'),s,flags=re.M)
    if '.compoundKeyHash' in s and 'InternalComposeApi' not in s:
        s='@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)\n\n'+s
    return s
for p in sys.argv[1:]:
    o=open(p).read(); s=fix(o)
    if s!=o: open(p,'w').write(s); print('rewrote',p)

# --- static names (second pass) ---
ALIGN=dict(zip('abcdefghijklmno',['TopStart','TopCenter','TopEnd','CenterStart','Center','CenterEnd','BottomStart','BottomCenter','BottomEnd','Top','CenterVertically','Bottom','Start','CenterHorizontally','End']))
ARR=dict(zip('abcdefgh',['Start','End','Top','Bottom','Center','SpaceEvenly','SpaceBetween','SpaceAround']))
def statics(s):
    o=s
    s=re.sub(r'(?<![\w.])M0\.p_2\.b\b','Modifier',s)
    if re.search(r'^import M0\.p_2$',s,flags=re.M) and not re.search(r'(?<![\w.])p_2\.(?!b\b)',re.sub(r'^import .*$','',s,flags=re.M)):
        s=re.sub(r'(?<![\w.])p_2\.b\b','Modifier',s); s=re.sub(r'^import M0\.p_2\n','',s,flags=re.M)
    s=re.sub(r'(?<![\w.])M0\.d_2\.([a-o])\b(?!\()',lambda m:'Alignment.'+ALIGN[m.group(1)],s)
    s=re.sub(r'(?<![\w.])g0\.i_2\.([a-h])\b(?!\()',lambda m:'Arrangement.'+ARR[m.group(1)],s)
    s=re.sub(r'(?<![\w.])I0\.d_2\b(?!\()','androidx.compose.runtime.internal.ComposableLambda',s)
    s=re.sub(r'(?<![\w.])I0\.d_2\(([^\n]+?), (-?\d+), (true|false)\)(?=\s*$)',r'androidx.compose.runtime.internal.composableLambdaInstance(\2, \3, \1)',s,flags=re.M)
    adds=[]
    body=re.sub(r'^import .*$','',s,flags=re.M)
    for fq,cls in [('androidx.compose.ui.Modifier','Modifier'),('androidx.compose.ui.Alignment','Alignment'),('androidx.compose.foundation.layout.Arrangement','Arrangement')]:
        if re.search(r'(?<![\w.])'+cls+r'\b',body) and not re.search(r'^import .*\b'+cls+'$',s,flags=re.M): adds.append('import '+fq)
    if adds and s!=o:
        m=re.search(r'^import ',s,flags=re.M); s=s[:m.start()]+'\n'.join(adds)+'\n'+s[m.start():]
    return s
for p in sys.argv[1:]:
    o=open(p).read(); s=statics(o)
    if s!=o: open(p,'w').write(s); print('statics',p)
